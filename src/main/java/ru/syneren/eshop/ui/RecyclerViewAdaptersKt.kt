package ru.syneren.eshop.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as b
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager as c
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as d_2

fun c<List<DiffItem>>.getRecyclerViewAdapter(): d_2<DiffItem> = d_2(
    ItemDiffCallback(),
    this
)

/**
 * Returns 0 when no delegate is given.
 */
fun c<List<DiffItem>>.getViewTypeForDelegate(delegate: b<List<DiffItem>>?) =
    delegate?.let{ this.getViewType(it) } ?: 0
