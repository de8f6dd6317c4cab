/*
 * Holds the remains screen state as properties observed through the presenter, each from a factory
 * and an initial value: no remains, loading true, ten visible items.
 */
package ru.syneren.eshop.presentation.remains

class ProductRemainsViewState(presenter: ProductRemainsPresenter) : ProductRemainsView {

    override var remains by presenter.observing(RemainsPropertyFactory, null)

    /**
     * Each callback getter is registered with the presenter before its binding is created.
     */
    override val onShopSelected = ShopSelectedHandlerGetter.let {
        presenter.register(it)
        presenter.binding(it)
    }

    override var isLoading by presenter.observing(IsLoadingPropertyFactory, true)

    override var maxVisibleCount by presenter.observing(MaxVisibleCountPropertyFactory, 10)

    override val uiDispatcher = RetryHandlerGetter.let {
        presenter.register(it)
        presenter.eventBinding(it)
    }

    override val errorHandler = ItemClickHandlerGetter.let {
        presenter.register(it)
        presenter.eventBinding(it)
    }
}
