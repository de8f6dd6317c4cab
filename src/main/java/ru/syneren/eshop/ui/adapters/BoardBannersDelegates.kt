/*
 * Builds the board's banners delegate from the predicate, inflater, binding factory and setup
 * objects. The setup receives the presenter, so banner clicks and cart actions reach it.
 */
package ru.syneren.eshop.ui.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.syneren.eshop.binding.BannersSectionBinding
import ru.syneren.eshop.presentation.board.BaseBoardPresenter
import ru.syneren.eshop.ui.DiffItem

fun createBannersDelegate(presenter: BaseBoardPresenter<*>): AdapterDelegate<List<DiffItem>> =
    adapterDelegateViewBinding<DisplayableBanners, DiffItem, BannersSectionBinding>(
        layoutInflater = BannersInflaterProvider,
        on = BannerItemPredicate,
        viewBinding = BoardBannersSectionBinder,
        block = BoardBannersAdapterSetup(presenter)
    )
