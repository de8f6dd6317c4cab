/*
 * Builds the title delegate from its four companion objects, all keyed to DisplayableTittle and
 * the title binding.
 */
package ru.syneren.eshop.ui.adapters

import ru.syneren.eshop.ui.DiffItem

fun createTitleAdapter(): com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<DiffItem>> {
    // Shares BoardTittleItemBinding with the text delegate; only the matcher and binder differ.
    return com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding<DisplayableTittle, DiffItem, ru.syneren.eshop.binding.BoardTittleItemBinding>(
        viewBinding = TitleViewCreator,
        on = TitleItemMatcher,
        block = TitleBinder,
        layoutInflater = TitleInflater
    )
}
