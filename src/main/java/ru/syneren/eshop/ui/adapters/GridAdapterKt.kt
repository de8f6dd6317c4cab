/*
 * Builds the grid product delegate by handing four prebuilt pieces to the view-binding adapter
 * DSL, with the presenter passed into the holder setup.
 */
package ru.syneren.eshop.ui.adapters

import ru.syneren.eshop.presentation.board.BaseBoardPresenter
import ru.syneren.eshop.ui.DiffItem

// Arguments: binding factory, item matcher, view holder setup, inflater provider
fun createGridAdapter(presenter: BaseBoardPresenter<*>): com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<DiffItem>> {
    // The type arguments fix the bound item as DisplayableGridProduct, the list as DiffItem and
    // the layout as the grid binding.
    return com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding<DisplayableGridProduct, DiffItem, ru.syneren.eshop.binding.BoardProductGridItemBinding>(
        viewBinding = ProductGridItemBinder,
        on = ProductItemPredicate,
        block = ProductGridSetup(presenter),
        layoutInflater = ProductsInflaterProvider
    )
}
