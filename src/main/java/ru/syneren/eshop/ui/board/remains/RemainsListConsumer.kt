package ru.syneren.eshop.ui.board.remains

import androidx.core.view.isVisible

import client.ProductRemains

import ru.syneren.eshop.ui.board.remains.i.toDisplayableItems

internal class RemainsListConsumer(private val fragment: ProductRemainsFragment) : (ProductRemains) -> Unit {

    /**
     * Exactly one of remainsView and noRemainsView is visible. A city with no shops still counts
     * as non-empty. The adapter is updated even when the list is empty.
     */
    override fun invoke(data: ProductRemains) {
        fragment.binding?.remainsView?.isVisible = data.cities.isNotEmpty()
        fragment.binding?.noRemainsView?.isVisible = data.cities.isEmpty()
        fragment.catalogItemRemainsAdapter.update(data.toDisplayableItems())
    }
}
