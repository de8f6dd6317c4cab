package ru.syneren.eshop.ui.board.remains.i

import ru.syneren.eshop.binding.RemainsCityItemBinding
import ru.syneren.eshop.ui.DiffItem

/**
 * Only DisplayableRemainsCity items match here. Shop rows are matched by createShopAdapter.
 */
internal fun createRemainsAdapter(): f.d.a.b<List<DiffItem>> {
    return f.d.a.e.c<DisplayableRemainsCity, DiffItem, RemainsCityItemBinding>(
        CityBindingFactory,
        CityItemMatcher,
        CityDelegateConfigurer,
        CityInflaterProvider
    )
}
