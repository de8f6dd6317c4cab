package ru.syneren.eshop.ui.adapters

import ru.syneren.eshop.presentation.board.BaseBoardPresenter
import ru.syneren.eshop.ui.DiffItem

// Arguments: binding factory, item matcher, view holder setup, inflater provider
fun createGridAdapter(presenter: BaseBoardPresenter<*>): f.d.a.b<List<DiffItem>> {
    // Reuses the product grid pieces; presenter is passed only to ProductGridSetup.
    return f.d.a.e.c(
        ProductGridItemBinder,
        ProductItemPredicate,
        ProductGridSetup(presenter),
        ProductsInflaterProvider
    )
}
