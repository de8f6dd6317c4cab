/*
 * Builds the delegates manager for the remains list by registering each delegate in the fragment's
 * remainsProviders, in map iteration order, and ignoring the keys. Calling it forces the lazy map
 * if it is not built yet.
 */
package ru.syneren.eshop.ui.board.remains

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import ru.syneren.eshop.ui.DiffItem

/**
 * Провайдер списка остатков
 */
class RemainsListProvider(private val fragment: ProductRemainsFragment) :
    (() -> AdapterDelegatesManager<List<DiffItem>>) {
    override fun invoke(): AdapterDelegatesManager<List<DiffItem>> {
        return AdapterDelegatesManager<List<DiffItem>>().also { listConfigProducts ->
            fragment.remainsProviders.forEach { (_, remainsProvider) ->
                listConfigProducts.addDelegate(remainsProvider)
            }
        }
    }
}
