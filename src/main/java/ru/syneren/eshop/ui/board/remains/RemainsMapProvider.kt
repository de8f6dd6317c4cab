/*
 * Builds the keyed adapter delegates for the remains screen: a shop delegate fed the presenter's
 * product, the presenter and the fragment's page size, plus a remains delegate. mapOf keeps this
 * insertion order for later registration.
 */
package ru.syneren.eshop.ui.board.remains

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.syneren.eshop.ui.DiffItem
import ru.syneren.eshop.ui.board.remains.i.createRemainsAdapter
import ru.syneren.eshop.ui.board.remains.i.createShopAdapter

/**
 * Провайдер перечня адаптеров
 */
class RemainsMapProvider(private val fragment: ProductRemainsFragment) :
    (() -> Map<String, AdapterDelegate<List<DiffItem>>>) {
    override fun invoke(): Map<String, AdapterDelegate<List<DiffItem>>> = mapOf(
        "productRemains" to createShopAdapter(
            fragment.treePresenter.product,
            fragment.treePresenter,
            fragment.pageSize
        ),
        "cityRemains" to createRemainsAdapter()
    )
}
