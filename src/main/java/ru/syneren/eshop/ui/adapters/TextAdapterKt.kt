/*
 * Builds the text delegate from its four companion objects; text rows reuse the title row binding.
 */
package ru.syneren.eshop.ui.adapters

import ru.syneren.eshop.ui.DiffItem

fun createTextAdapter(): com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<DiffItem>> {
    // The same binding type as titles, so text fills descriptionText instead of titleText.
    return com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding<DisplayableText, DiffItem, ru.syneren.eshop.binding.BoardTittleItemBinding>(
        viewBinding = TextViewCreator,
        on = TextItemMatcher,
        block = TextBinder,
        layoutInflater = TextInflater
    )
}
