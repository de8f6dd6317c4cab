/*
 * Builds the shops map view as an anonymous object. Each state property is delegated to the
 * presenter with a default value, and each listener is a view action the presenter creates after
 * the matching accessor is registered. Declarations run top to bottom during construction, so the
 * init blocks and action properties must keep their interleaved order. The top-level factory only
 * forwards to this extension function.
 */
package ru.syneren.eshop.presentation.shops

import client.Shop
import ru.syneren.eshop.entity.shops.ShopFilter
import ru.syneren.eshop.presentation.RetryablePresenter

internal fun ShopsMapPresenter.createShopsMapView(): ShopsMapView {
    // Inside the object expression, this means the new object, so the receiver is captured under a
    // name for the delegates and actions.
    val presenter = this
    return object : RetryablePresenter<ShopsMapView>.ViewBindings(), ShopsMapView {

        override var filters: List<ShopFilter> by presenter.stateProperty(accessor = ShopFilterListGetter, defaultValue = emptyList<ShopFilter>())

        override var selectedFilters: List<ShopFilter> by presenter.stateProperty(accessor = SelectedFiltersGetter, defaultValue = emptyList<ShopFilter>())

        override var mapShops: List<Shop> by presenter.stateProperty(accessor = MapShopsPropertyFactory, defaultValue = emptyList<Shop>())

        /**
         * Unlike the other state, this defaults to true rather than empty, false or null.
         */
        override var isLoading: Boolean by presenter.stateProperty(accessor = LoadingPropertyFactory, defaultValue = true)

        override var selectedShop: Shop? by presenter.stateProperty(accessor = SelectedShopGetter, defaultValue = null)

        override var isSearchShown: Boolean by presenter.stateProperty(accessor = CitiesAndShopsDialogShowedPropertyFactory, defaultValue = false)

        // Each accessor is registered before its action is created.
        init {
            presenter.registerAccessor(ShopsListHandlerGetter)
        }

        override val locationsListener = presenter.viewAction(accessor = ShopsListHandlerGetter)

        init {
            presenter.registerAccessor(MapSelectGetter)
        }

        /**
         * MapSelectGetter reads showOnMapListener, so that accessor yields the action created
         * here.
         */
        override val showOnMapListener = presenter.viewAction3(accessor = MapSelectGetter)

        init {
            presenter.registerAccessor(ShopHandlerGetter)
        }

        override val locationListener = presenter.viewAction(accessor = ShopHandlerGetter)

        init {
            presenter.registerAccessor(ShopSelectedHandlerGetter)
        }

        override val phoneListener = presenter.viewAction(accessor = ShopSelectedHandlerGetter)

    }
}

/** The shops map's stand-in view, kept in the presenter's state. */
internal fun ShopsViewModelImpl(presenter: ShopsMapPresenter): ShopsMapView = presenter.createShopsMapView()
