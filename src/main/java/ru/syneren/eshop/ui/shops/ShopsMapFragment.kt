/*
 * Displays shops on a Google map with a bottom-sheet details card, a filter list and a city/shop
 * search dialog, acting as the ShopsMapView for a ShopsMapPresenter. The presenter assigns the
 * observable properties (shops, filters, loading, search visibility, selection), and each one
 * redraws its views. Taps on markers, the map, filters and card buttons are passed back to the
 * presenter. Map work goes through getMapAsync, and presenter.onReady runs only once the map
 * exists and its click listeners are set. The selection setter and the bottom sheet rely on the
 * bindings made in onViewCreated, so neither may be used before it.
 */
package ru.syneren.eshop.ui.shops

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import client.GeneratedLocation
import client.Shop
import client.ShopPhone
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import ru.syneren.eshop.binding.ShopFilterBinding
import ru.syneren.eshop.binding.ShopDetailsCardBinding
import ru.syneren.eshop.entity.shops.ShopFilter
import ru.syneren.eshop.presentation.shops.ShopsMapPresenter
import ru.syneren.eshop.presentation.shops.ShopsMapView
import ru.syneren.eshop.ui.BaseArgsFragment
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import ru.syneren.eshop.ui.dipInt
import ru.syneren.eshop.ui.shops.adapters.FilterAdapter
import ru.syneren.eshop.ui.shops.map.MarkerDrawableProvider
import ru.syneren.eshop.ui.shops.selector.CitiesAndShopsDialogManager
import ru.syneren.eshop.ui.shops.selector.ShopMarkerController
import ru.syneren.eshop.ui.utils.helpers.setHitArea
import ru.napsy.injir.R
import summer.android.PresenterFragment

class ShopsMapFragment : BaseArgsFragment<ShopsMapFragment.Args>() , ShopsMapView {

    /**
     * Never assigned anything but null, so findToolbar always returns null.
     */
    private val toolbar: Toolbar? = null
    internal lateinit var markerDrawables: MarkerDrawableProvider
    /**
     * Camera margin in pixels used by locationsListener; it is set from dipInt(40) in
     * onViewCreated and stays 0 before that.
     */
    internal var mapPadding = 0
    internal lateinit var shopFilterAdapter: FilterAdapter
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    internal lateinit var citiesAndShopsDialogManager: CitiesAndShopsDialogManager
    /**
     * Bindings exist only after onViewCreated; several members dereference them with !!, so they
     * need the view to be created first.
     */
    internal var mainBinding: ShopFilterBinding? = null
    private var detailsBinding: ShopDetailsCardBinding? = null

    /**
     * Inside the setter, selectedShop still reads the previous value until the final field
     * assignment, which is how the old marker is found and deselected before the new one is
     * highlighted.
     */
    override var selectedShop: Shop? = null
        set(shop) {
            if (shop != null) {
                selectedShop?.let { selected ->
                    shopMarkers.find { it.shop.id == selected.id }
                }?.apply {
                    setSelected(false)
                }

                detailsBinding?.shopAddressText?.text = shop.address

                // Only the first phone is shown. With an empty list, takeIf yields null and the
                // elvis branch hides the phone text.
                shop.phones.takeIf { it.isNotEmpty() }?.first()?.let { shopPhone ->
                    detailsBinding?.shopPhoneText?.run {
                        setVisibility(View.VISIBLE)
                        text = shopPhone.number
                        setOnClickListener {
                            presenter.onPhoneClick(shopPhone)
                        }
                    }
                } ?: detailsBinding?.shopPhoneText?.run {
                    setVisibility(View.GONE)
                }

                detailsBinding?.shopFavoritesButton?.isChecked = shop.isInFavorites()

                // With work hours known, the state label shows open or closed from isOpenNow, with
                // the icon in the start slot. Without hours, the shop is always shown as closed,
                // with the icon in the end slot.
                shop.workTimeText?.let {
                    detailsBinding?.shopWorkTimeText?.run {
                        setVisibility(View.VISIBLE)
                    }
                    detailsBinding?.shopWorkTimeText?.run {
                        text = it
                    }
                    detailsBinding?.shopWorkStateText!!.run {
                        setVisibility(View.VISIBLE)
                        text = if (shop.isOpenNow()) stringsProvider.text(R.string.shops_map_open) else stringsProvider.text(R.string.shops_map_close)
                        setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(context, if (shop.isOpenNow()) R.drawable.shops_opened else R.drawable.shops_closed),
                            null,
                            null,
                            null
                        )
                    }
                } ?: run {
                    detailsBinding?.shopWorkTimeText?.visibility = View.GONE
                    detailsBinding?.shopWorkStateText!!.run {
                        visibility = View.VISIBLE
                        text = stringsProvider.text(R.string.shops_map_close)
                        setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.shops_closed),
                            null
                        )
                    }
                }

                // Highlights the new shop's marker and hands the controller this Shop object, so
                // it holds the latest copy.
                shopMarkers.find { it.shop.id == shop.id }
                    ?.apply {
                        setSelected(true)
                        updateShop(shop)
                    }
            } else if (selectedShop != null) {
                selectedShop?.let { selected ->
                    shopMarkers.find { it.shop.id == selected.id }
                }?.apply {
                    setSelected(false)
                }
            }

            // Runs in both cases: a shop expands the card, and null hides it. Hiding reaches the
            // sheet callback below, which assigns null again, and that repeat only deselects and
            // hides again.
            BottomSheetBehavior.from(mainBinding!!.shopInfoView).state =
                if (shop != null)
                    BottomSheetBehavior.STATE_EXPANDED
                else
                    BottomSheetBehavior.STATE_HIDDEN

            field = shop
        }

    /**
     * The block given to PresenterFragment.observable forwards the new list to the filter adapter.
     */
    override var filters: List<ShopFilter> by PresenterFragment.observable {
        shopFilterAdapter.setFilters(filters)
    }

    override var selectedFilters: List<ShopFilter> by PresenterFragment.observable {
        shopFilterAdapter.setSelectedFilters(selectedFilters)
    }

    override var isLoading: Boolean by PresenterFragment.observable {
        mainBinding?.loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Mirrors the flag into the dialog manager. The manager's lambda from onViewCreated writes
     * false back here, keeping the flag and the dialog in step.
     */
    override var isSearchShown: Boolean by PresenterFragment.observable {
        citiesAndShopsDialogManager.apply {
            if (isSearchShown) {
                setShown(true)
            } else {
                setShown(false)
            }
        }
    }

    // Marker controllers of the shops currently drawn on the map
    internal var shopMarkers: List<ShopMarkerController> = emptyList()

    /**
     * Each update clears the whole map and rebuilds every controller. Shops with a null location
     * get no marker, so three shops with one missing location give two markers. shopMarkers is
     * replaced only inside the async callback, so lookups made before the map is ready see the old
     * list.
     */
    override var mapShops: List<Shop> by PresenterFragment.observable {
        mapFragment.getMapAsync { map ->
            map.clear()

            shopMarkers = mapShops.filter { it.location != null }.map { shop ->
                ShopMarkerController(map.addMarker(MarkerOptions().position(getShopLatLng(shop.location!!))), shop, markerDrawables)
            }
        }
    }

    /**
     * Fits the camera around every given location with mapPadding pixels of margin. The empty
     * check matters because LatLngBounds.Builder.build throws when no point was included. A single
     * location gives zero-size bounds centred on it.
     */
    override val locationsListener: (List<GeneratedLocation>) -> Unit = { shops ->
        if (shops.isNotEmpty()) {
            val bounds = LatLngBounds.builder()

            shops.forEach {
                bounds.include(getShopLatLng(it))
            }

            mapFragment.getMapAsync { map ->
                map.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds.build(),
                        mapPadding
                    )
                )
            }
        }
    }

    /**
     * Centres the camera on one location at a fixed zoom of 15, with no animation.
     */
    override val locationListener: (GeneratedLocation) -> Unit = { location ->
        mapFragment.getMapAsync { map ->
            map.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(getShopLatLng(location))
                        .zoom(15f)
                        .build()
                )
            )
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call, so no
     * call permission is required.
     */
    override val phoneListener: (ShopPhone) -> Unit = {
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${it.number}")
        })
    }

    /**
     * The google.navigation URI asks a navigation app for directions to the coordinates, with the
     * shop name in parentheses as a label. startActivity throws ActivityNotFoundException if no
     * app handles it.
     */
    override val showOnMapListener: (latitude: Double, longitude: Double, shopName: String) -> Unit = { latitude, longitude, shopName ->
        val gmmIntentUri = Uri.parse("google.navigation:q=$latitude,$longitude(${shopName})")
        startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
    }

    /**
     * The presenter takes the shop id from the fragment arguments. It is null when no shop is
     * preselected.
     */
    override val presenter: ShopsMapPresenter by bindPresenter {
        ShopsMapPresenter(args.selectedShopId)
    }

    /**
     * Lazy, so the child fragment is looked up only after the layout holding R.id.map is inflated.
     * The cast throws if that id is absent or holds another fragment type.
     */
    internal val mapFragment by lazy {
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
    }

    override val argsSerializer: KSerializer<Args> = Args.serializer()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.shops_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound first because the listeners below and the selection setter dereference these
        // bindings.
        mainBinding = ShopFilterBinding.bind(view)
        detailsBinding = ShopDetailsCardBinding.bind(view.findViewById(R.id.shopDetailsCard))

        // The trailing lambda sets isSearchShown back to false whenever the manager invokes it.
        citiesAndShopsDialogManager = CitiesAndShopsDialogManager(
            presenter.selectorPresenter,
            requireContext()
        ) {
            isSearchShown = false
        }

        // The Maps SDK must be initialized before BitmapDescriptorFactory is used below.
        MapsInitializer.initialize(context)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context!!)

        mapPadding = dipInt(40)

        // Four bitmaps, normal and favorites variants of a marker and of a pin. They are rendered
        // once here and shared by every ShopMarkerController.
        markerDrawables = MarkerDrawableProvider(
            BitmapDescriptorFactory.fromBitmap(
                drawableToBitmap(
                    context!!,
                    R.drawable.shops_marker_normal
                )
            ),
            BitmapDescriptorFactory.fromBitmap(
                drawableToBitmap(
                    context!!,
                    R.drawable.shops_marker_favorites
                )
            ),
            BitmapDescriptorFactory.fromBitmap(
                drawableToBitmap(
                    context!!,
                    R.drawable.shops_pin_normal
                )
            ),
            BitmapDescriptorFactory.fromBitmap(
                drawableToBitmap(
                    context!!,
                    R.drawable.shops_pin_favorites
                )
            )
        )

        mapFragment.getMapAsync { map ->
            map.setOnMapClickListener {
                presenter.clearSelectedShop()
            }

            // A click on the already selected shop does nothing. Returning true consumes the
            // event, so the map skips its default centring and info window, including for markers
            // whose tag is not a Shop.
            map.setOnMarkerClickListener { clickedMarker ->
                val clickedShop = getShopOfMarker(clickedMarker)

                if (clickedShop != null && selectedShop != clickedShop) {
                    presenter.onShopClicked(clickedShop)
                }
                true
            }
            enableMyLocation(map)
            // Called last, only after the map is available and both click listeners are installed.
            presenter.onReady()
        }

        shopFilterAdapter = FilterAdapter(presenter)

        mainBinding!!.run {
            shopFilterRecyclerView.adapter = shopFilterAdapter
            shopFilterRecyclerView.setHasFixedSize(true)

            // Clears the selection, which hides the card, before opening the search dialog.
            shopSelectorButton.setOnClickListener {
                selectedShop = null

                citiesAndShopsDialogManager.setShown(true)
            }
        }

        detailsBinding!!.run {
            detailsDownArrow.setOnClickListener {
                BottomSheetBehavior.from(mainBinding!!.shopInfoView).state =
                    BottomSheetBehavior.STATE_HIDDEN
            }

            detailsDownArrow.setHitArea(dipInt(12))

            shopFavoritesButton.setHitArea(dipInt(16))
            // toggle flips the checked state first, so the presenter receives the new value.
            shopFavoritesButton.setOnClickListener {
                shopFavoritesButton.toggle()
                presenter.onFavoritesClick(shopFavoritesButton.isChecked)
            }

            shopGetDirectionsButton.setOnClickListener {
                presenter.onGetDirectionsClick()
            }
        }

        // The sheet behavior is built in code and attached through the layout params. It is
        // hideable, has a peek height of 0 and starts hidden, so the card is either expanded or
        // gone.
        val shopInfoView = mainBinding!!.shopInfoView
        (shopInfoView.layoutParams as CoordinatorLayout.LayoutParams).let {
            val bottomSheetBehavior = BottomSheetBehavior<View>()
            bottomSheetBehavior.isFitToContents = true
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            bottomSheetBehavior.setPeekHeight(0)
            bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Every way of hiding the sheet (swipe, the down arrow or the selection
                    // setter) clears the selection through this path.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        selectedShop = null
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
            it.behavior = bottomSheetBehavior
            shopInfoView.layoutParams = it
        }
    }

    /**
     * Renders a drawable resource into an ARGB_8888 bitmap of its intrinsic size.
     */
    private fun drawableToBitmap(context: Context, drawableId: Int): Bitmap {
        var drawable = ContextCompat.getDrawable(context, drawableId)
        // wrap plus mutate gives a private copy, so setting bounds here does not change other
        // users of the same resource. The resource needs an intrinsic size, because createBitmap
        // rejects the -1 that size-less drawables report.
        drawable = DrawableCompat.wrap(drawable!!).mutate()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun getShopOfMarker(marker: Marker): Shop? {
        // The safe cast never throws. It yields null when the tag is missing or is not a Shop.
        return marker.tag as? Shop
    }

    private fun getShopLatLng(location: GeneratedLocation): LatLng = LatLng(location.lat, location.lon)

    override fun findToolbar(): Toolbar? {
        return toolbar
    }

    /**
     * Extension form of enableMyLocation for callers that hold a GoogleMap.
     */
    internal fun GoogleMap.enableMyLocationOf() = enableMyLocation(this)

    /**
     * Enables the "my location" layer and its button if the user has granted fine location permission.
     */
    private fun enableMyLocation(map: GoogleMap) {
        // Without fine location permission, nothing is enabled and no current location reaches the
        // presenter. Setting isMyLocationEnabled without that permission would throw
        // SecurityException.
        if (ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            map.isMyLocationEnabled = true
            map.uiSettings.isMyLocationButtonEnabled = true

            fusedLocationClient.lastLocation
                .addOnSuccessListener(object : OnSuccessListener<Location?> {
                    override fun onSuccess(location: Location?) {
                        // lastLocation is null when no recent fix is cached. In that case the
                        // map gets no current location.
                        if (location != null) {
                            val currentLocation = LatLng(
                                location.latitude,
                                location.longitude
                            )

                            // The presenter receives the cached last known position as a
                            // GeneratedLocation.
                            presenter.setCurrentLocation(GeneratedLocation(currentLocation.latitude, currentLocation.longitude))
                        }
                    }
                })
        }
    }

    companion object : app.log.LoggingBase()

    /**
     * Fragment arguments. The constructor reference is passed to FragmentFactoryHolder.
     */
    @Serializable
    data class Args(val selectedShopId: String?) : FragmentFactoryHolder<ShopsMapFragment>(::ShopsMapFragment) {
        companion object {
            /**
             * Hand-built serializer with one nullable string field named selectedShopId. Decoding
             * rebuilds Args from index 0 of the decoded values, so the field list and that index
             * must stay in the same order.
             */
            fun serializer() = ArgsSerializer<Args>("ShopsMapFragment.Args", listOf(
                ArgsField("selectedShopId", String.serializer().nullable) { it.selectedShopId }
            )) { Args(it[0] as String?) }
        }
    }
}
