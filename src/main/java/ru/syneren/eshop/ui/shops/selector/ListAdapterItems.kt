package ru.syneren.eshop.ui.shops.selector

import androidx.recyclerview.widget.ListAdapter

/** The city and shop lists of the selector take their rows so. */
internal fun <T> ListAdapter<T, *>.setItems(items: List<T>) = submitList(items)
