package ru.syneren.eshop.presentation.shops

import kotlinx.coroutines.CoroutineScope
import ru.syneren.eshop.presentation.LoadingView
import ru.syneren.eshop.presentation.setLoading

private suspend fun onAppear(presenter: ShopsMapPresenter) {
    (presenter.view as LoadingView).setLoading(presenter.getShops().isNullOrEmpty())
    // The finally block clears loading even if the load throws or the coroutine is cancelled.
    try {
        val shops = presenter.getShopsMapController().loadShopsWithFavorites()
        presenter.setShops(shops.shops)

        presenter.getSelector().showCities(shops.cities)
        presenter.getSelector().showShops(shops.shops)
        presenter.runUpdateMap()
    } finally {
        (presenter.view as LoadingView).setLoading(false)
    }
}

/** The load run when the map appears: the shops with favorites, then the selector's lists and the map. */
internal fun ShopsMapOnAppearCoroutine(presenter: ShopsMapPresenter): suspend CoroutineScope.() -> Unit = { onAppear(presenter) }
