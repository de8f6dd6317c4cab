package ru.syneren.eshop.presentation.shops

import ru.syneren.eshop.presentation.LoadingView

private suspend fun onAppear(presenter: ShopsMapPresenter) {
    (presenter.view as LoadingView).setLoading(presenter.shops.isNullOrEmpty())
    // The finally block clears loading even if the load throws or the coroutine is cancelled.
    try {
        val shops = presenter.shopsMapController.loadShopsWithFavorites()
        presenter.setShops(shops.shops)

        presenter.selector.setCities(shops.cities)
        presenter.selector.setShops(shops.shops)
        presenter.runUpdateMap()
    } finally {
        (presenter.view as LoadingView).setLoading(false)
    }
}
