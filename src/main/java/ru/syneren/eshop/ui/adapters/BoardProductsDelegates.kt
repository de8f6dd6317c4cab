package ru.syneren.eshop.ui.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.syneren.eshop.binding.BoardProductListItemBinding
import ru.syneren.eshop.presentation.board.BaseBoardPresenter
import ru.syneren.eshop.ui.DiffItem

/**
 * Board delegate for list products. It matches DisplayableListProduct and binds through
 * ProductListSetup.
 */
fun createProductsDelegate(presenter: BaseBoardPresenter<*>): AdapterDelegate<List<DiffItem>> =
    adapterDelegateViewBinding<DisplayableListProduct, DiffItem, BoardProductListItemBinding>(
        layoutInflater = ProductsInflaterProvider,
        on = ListItemMatcher,
        viewBinding = ProductListItemBinder,
        block = ProductListSetup(presenter)
    )
