/*
 * Builds async-diffing adapters from a delegates manager of DiffItem lists.
 */
package ru.syneren.eshop.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

fun AdapterDelegatesManager<List<DiffItem>>.getRecyclerViewAdapter(): AsyncListDifferDelegationAdapter<DiffItem> = AsyncListDifferDelegationAdapter(
    ItemDiffCallback(),
    this
)

/**
 * Returns the manager's view type for a delegate, or 0 when the delegate is null.
 */
fun AdapterDelegatesManager<List<DiffItem>>.getViewTypeForDelegate(delegate: AdapterDelegate<List<DiffItem>>?) =
    delegate?.let{ this.getViewType(it) } ?: 0
