package ru.syneren.eshop.ui

import f.d.a.b
import f.d.a.c
import f.d.a.d_2

fun c<List<DiffItem>>.getRecyclerViewAdapter(): d_2<DiffItem> = d_2(
    ItemDiffCallback(),
    this
)

/**
 * Returns 0 when no delegate is given.
 */
fun c<List<DiffItem>>.getViewTypeForDelegate(delegate: b<List<DiffItem>>?) =
    delegate?.let{ this.e(it) } ?: 0
