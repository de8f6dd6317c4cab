package ru.syneren.eshop.ui.shops

import client.GeneratedLocation
import client.ShopPhone
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import ru.syneren.eshop.StringsProvider
import ru.syneren.eshop.presentation.shops.SelectorPresenter
import ru.syneren.eshop.presentation.shops.ShopsMapPresenter

// The shops map screen's names for its presenter's actions, its texts and its map helpers.

internal val ShopsMapPresenter.selectorPresenter: SelectorPresenter get() = getSelector()

internal fun ShopsMapPresenter.onPhoneClick(phone: ShopPhone) = onPhoneClicked(phone)

/** The card's star: the presenter toggles the selected shop's favourite state. */
internal fun ShopsMapPresenter.onFavoritesClick(@Suppress("UNUSED_PARAMETER") isChecked: Boolean) = toggleFavorite()

/** The card's directions button: the presenter hands the shop's place to the navigation app. */
internal fun ShopsMapPresenter.onGetDirectionsClick() = showOnMap()

internal fun StringsProvider.text(resId: Int): String = getText(resId)

internal fun ShopsMapFragment.getShopLatLngOf(location: GeneratedLocation): LatLng = LatLng(location.lat, location.lon)

/** The shop a marker stands for (its tag); null for a marker of no shop. */
internal fun ShopsMapFragment.getShopOfMarkerOf(marker: Marker): client.Shop? = marker.tag as? client.Shop

/** The screen's texts for the chooser it opens come from its resources. */
internal val ShopsMapFragment.resourceProvider: android.content.res.Resources get() = resources

/** The presenter is built from the shop to open with, if any. */
internal val ShopsMapFragment.Args.presenterParams: String? get() = selectedShopId
