/*
 * Copies the items of each ProductsFavorites value it receives into the products list of the
 * presenter's view.
 */
package ru.syneren.eshop.presentation.board

import ru.syneren.eshop.entity.catalog.ProductsFavorites

internal class FavoriteProductsCollector(private val presenter: FavoriteProductsPresenter) {

    fun collect(value: ProductsFavorites) {
        presenter.view.products = value.items
    }

}
