package ru.syneren.eshop.ui.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.syneren.eshop.binding.BoardProductGridItemBinding
import ru.syneren.eshop.presentation.board.BaseBoardPresenter
import ru.syneren.eshop.ui.DiffItem

/**
 * Board delegate for grid products. It matches DisplayableGridProduct and binds through
 * ProductGridSetup.
 */
fun createProductsDelegate(presenter: BaseBoardPresenter<*>): AdapterDelegate<List<DiffItem>> =
    adapterDelegateViewBinding<DisplayableGridProduct, DiffItem, BoardProductGridItemBinding>(
        layoutInflater = ProductsInflaterProvider,
        on = ProductItemPredicate,
        viewBinding = ProductGridItemBinder,
        block = ProductGridSetup(presenter)
    )
