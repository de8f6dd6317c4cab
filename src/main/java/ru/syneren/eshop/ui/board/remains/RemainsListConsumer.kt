/*
 * Applies loaded remains to the fragment: the remains view is shown only when inCities has at
 * least one entry, and the no-remains view otherwise.
 */
package ru.syneren.eshop.ui.board.remains

import androidx.core.view.isVisible

import client.GeneratedRemains as ProductRemains

import ru.syneren.eshop.ui.board.remains.i.toDisplayableItems

internal class RemainsListConsumer(private val fragment: ProductRemainsFragment) : (ProductRemains) -> Unit {

    override fun invoke(data: ProductRemains) {
        fragment.binding?.remainsView?.isVisible = data.inCities.isNotEmpty()
        fragment.binding?.noRemainsView?.isVisible = data.inCities.isEmpty()
        // The items are replaced even when inCities is empty, which leaves the adapter with an
        // empty list.
        fragment.catalogItemRemainsAdapter.setItems(data.toDisplayableItems())
    }
}
