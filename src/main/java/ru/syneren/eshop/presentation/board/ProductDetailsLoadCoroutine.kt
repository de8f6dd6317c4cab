/*
 * Suspend callback that starts the presenter's recommendations load whenever favorites arrive; the
 * favorites value itself is not read.
 */
package ru.syneren.eshop.presentation.board

import ru.syneren.eshop.entity.catalog.ProductsFavorites

internal class ProductDetailsLoadCoroutine(
    private val presenter: ProductDetailsPresenter
) : suspend (ProductsFavorites) -> Unit {

    override suspend fun invoke(favorites: ProductsFavorites) {
        presenter.launchRecommendationsLoad()
    }
}
