/*
 * Runs the shop's main screen: a bottom navigation whose items come from the presenter's tab list,
 * with each tab kept as a container fragment in content_view that is either shown or hidden. The
 * presenter drives the screen by setting the MainView properties (tabs, selectedTab,
 * isNetworkAvailable, shoppingCartItemsCount) and by calling the navigation lambdas, which push
 * screens onto the given tab's own router. The tabs setter must run before any tab is selected,
 * because menu item ids are looked up by tab subtitle. The activity also passes Google Pay results
 * on to googlePayListener, asks for a second back press before exiting, and hides the menu while
 * the keyboard takes up the screen.
 */
package ru.syneren.eshop.ui.main.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible

import app.log.LoggingBase

import client.Board2
import client.CartItem
import client.ConfigState
import client.SelectedSearchFilters
import client.ShopsMap2
import client.ShoppingCartEntry
import client.UpdateRequiredAlert
import client.ViewMode

import com.bumptech.glide.Glide
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

import java.net.URI
import java.util.Locale

import org.jetbrains.anko.dimen
import org.json.JSONObject
import org.kodein.di.generic.instance

import ru.syneren.eshop.binding.MainActivityBinding
import ru.syneren.eshop.openExternalLink
import ru.syneren.eshop.presentation.main.MainPresenter
import ru.syneren.eshop.presentation.main.MainView
import ru.syneren.eshop.route.ExternalLink
import ru.syneren.eshop.ui.ArgsFragmentFeature
import ru.syneren.eshop.ui.BackPressHandler
import ru.syneren.eshop.ui.BasePresenterActivity
import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.LocalCiceroneHolder
import ru.syneren.eshop.ui.TabContainerFragment
import ru.syneren.eshop.ui.invoke
import ru.syneren.eshop.ui.subtitle
import ru.syneren.eshop.ui.board.bannerDetails.BannerDetailsFragment
import ru.syneren.eshop.ui.board.favoriteProducts.FavoriteProductsFragment
import ru.syneren.eshop.ui.board.productDetails.ProductDetailsFragment
import ru.syneren.eshop.ui.board.searchResult.SearchResultFragment

import ru.napsy.injir.R

import com.github.terrakok.cicerone.Router

import summer.android.PresenterActivity

class MainActivity : BasePresenterActivity(), MainView {

    val ciceroneRouter by instance<Router>()

    /**
     * The activity-level router is the injected Cicerone router. Screens inside a tab instead go
     * through the per-tab routers from localCiceroneHolder.
     */
    override val router get() = ciceroneRouter

    private val localCiceroneHolder by instance<LocalCiceroneHolder>()

    fun isBottomNavEnabled(): Boolean {
        return bottomNavEnabled
    }

    /**
     * Holds -1 until setShoppingCartCountCache stores a value. The activity itself never reads or
     * writes it except through the accessor pair.
     */
    private var shoppingCartCountCache = -1

    /**
     * The first laid-out bottom of the bottom navigation (BottomNavLayoutListener); -1 until set.
     */
    fun getShoppingCartCountCache(): Int {
        return shoppingCartCountCache
    }

    fun setShoppingCartCountCache(bottom: Int) {
        shoppingCartCountCache = bottom
    }

    var currentTab: CartItem? = null

    /**
     * The tab the presenter selects is shown at once.
     */
    override var selectedTab: CartItem?
        get() = currentTab
        set(value) = selectTab(value)

    /**
     * The bottom navigation is enabled while a network is available.
     */
    override var isNetworkAvailable: Boolean
        get() = isBottomNavEnabled()
        set(value) = setBottomNavEnabled(value)

    /**
     * The four navigation handlers share one pattern: take the router of the passed tab, not
     * currentTab, and push a FragmentCreatingFeature that replaces the current screen and shows on
     * top. Each product, banner, search or favourites request therefore stays within its own tab's
     * back stack.
     */
    override val goToProductHandler: (CartItem, String, ConfigState) -> Unit = { currentTab, productId, config ->
        localCiceroneHolder
            .getRouter(currentTab)
            .invoke()
            .navigateTo(
                FragmentCreatingFeature(
                    ProductDetailsFragment.Args(productId, null, false, config),
                    replaceCurrentScreen = true,
                    showOnTop = true
                )
            )
    }

    override val tabSelectHandler: (CartItem, String) -> Unit = { currentTab, bannerId ->
        localCiceroneHolder
            .getRouter(currentTab)
            .invoke()
            .navigateTo(
                FragmentCreatingFeature(
                    BannerDetailsFragment.Args(bannerId),
                    replaceCurrentScreen = true,
                    showOnTop = true
                )
            )
    }

    /**
     * The seven arguments are passed to SearchResultFragment.Args in the same order, except for
     * the tab, which only picks the router.
     */
    override val searchResultHandler:
            (CartItem, String, String?, String?, SelectedSearchFilters?, String?, ConfigState) -> Unit =
        { currentTab, screenTitle, sort, order, selectedFilters, title, config ->
            localCiceroneHolder
                .getRouter(currentTab)
                .invoke()
                .navigateTo(
                    FragmentCreatingFeature(
                        SearchResultFragment.Args(
                            screenTitle,
                            sort,
                            order,
                            selectedFilters,
                            title,
                            config
                        ),
                        replaceCurrentScreen = true,
                        showOnTop = true
                    )
                )
        }

    override val goToTabHandler: (CartItem, ViewMode, ConfigState) -> Unit = { currentTab, layout, config ->
        localCiceroneHolder
            .getRouter(currentTab)
            .invoke()
            .navigateTo(
                FragmentCreatingFeature(
                    FavoriteProductsFragment.Args(layout, config),
                    replaceCurrentScreen = true,
                    showOnTop = true
                )
            )
    }

    /**
     * Opens the link's deepLink through openExternalLink, with this activity as context.
     */
    override val itemSelectHandler: (ExternalLink) -> Unit = { link ->
        openExternalLink(this, link.deepLink)
    }

    /**
     * At most one update dialog is ever built, because alertDialog is checked for null and never
     * reset. Later alerts are ignored while this activity lives.
     */
    override val errorHandler: (UpdateRequiredAlert) -> Unit = { alert ->

        if (alertDialog == null) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(alert.title)
            builder.setMessage(alert.subtitle)
            // Not cancelable, so back presses and outside taps do not dismiss it.
            builder.setCancelable(false)
            builder.setPositiveButton(alert.button.title, null)
            alertDialog = builder.show()

            // The click listener replaces the button's default handler after show(). Pressing the
            // button therefore opens the link without dismissing the dialog, and each press opens
            // it again.
            alertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                openExternalLink(this, alert.button.link)
            }
        }


    }

    val linkOpener: (String) -> Unit = { link ->
        openExternalLink(this, link)
    }

    private var alertDialog: AlertDialog? = null

    /**
     * Maps tab subtitle to a generated view id used as the menu item id. It is empty until tabs is
     * set, and selectTab's getValue throws for an unknown subtitle.
     */
    private var menuItemIds: Map<String, Int> = emptyMap()

    /**
     * Pixel height of the system navigation bar, or 0 when the platform has no such resource. It
     * is added to the menu height limit in updateBottomPadding.
     */
    private var navigationBarHeight = 0

    /**
     * True only during the 2000 ms after a first back press, as set and cleared in onBackPressed.
     */
    internal var exitPending = false

    private var bottomNavEnabled = true

    private var activityBinding: MainActivityBinding? = null

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * The binding is inflated first and set as content last. In between, the activity subscribes
     * to the "main" messaging topic, starts network monitoring, hands any deep link to the
     * presenter, and then passes the locale.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        activityBinding = MainActivityBinding.inflate(layoutInflater)

        Firebase.messaging.subscribeToTopic("main")

        registerNetworkCallback()

        handleDeepLink()

        val currentLocale = Locale.getDefault()

        logger?.info { "LOCALE:$currentLocale" }

        // The locale string is lowercased, so "ru_RU" reaches the presenter as "ru_ru".
        presenter.setLocale(currentLocale.toString().toLowerCase(currentLocale))

        setContentView(activityBinding?.root)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            // The toolbar home arrow behaves exactly like the back button, including the two-press
            // exit.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * When either tab or presenter.config is null, nothing is shown and only currentTab is stored.
     * Otherwise the menu selection is synced and a fragment transaction switches the visible tab
     * container.
     */
    fun selectTab(tab: CartItem?) {

        val config = presenter.config

        if (tab != null && config != null) {

            if (currentTab != tab) {
                currentTab = tab
                // The menu selection only moves when the tab actually changes, so reselecting the
                // current tab does not touch the menu.
                activityBinding?.menuView?.selectedItemId = menuItemIds.getValue(tab.subtitle)
            }

            supportFragmentManager.let { manager ->

                val hiddenFragment = manager.fragments.firstOrNull {
                    it.isVisible
                }

                val selectedFragment = manager.findFragmentByTag(tab.subtitle)

                // Таб уже выбран
                if (hiddenFragment != null && selectedFragment != null && hiddenFragment === selectedFragment) {
                    return
                }

                val transaction = manager.beginTransaction()

                // The tab container is created lazily on first selection and tagged with the tab
                // subtitle. Later selections find it by that tag and only show it.
                if (selectedFragment == null) {
                    val createFragmentFacade = TabContainerFragment.Args(tab, config)
                    val fragment = createFragmentFacade.createFragment()
                    (fragment as ArgsFragmentFeature<TabContainerFragment.Args>).saveArgs(createFragmentFacade)

                    transaction.add(R.id.content_view, fragment, tab.subtitle)
                }

                // Скрываем текущий таб
                hiddenFragment?.let {
                    transaction.hide(it)
                }


                // Показываем нужный таб
                if (selectedFragment != null) {
                    transaction.show(selectedFragment)
                    if (selectedFragment is TabContainerFragment) {
                        // A container shown again gets onChildBack() before the commit.
                        selectedFragment.onChildBack()
                    }
                }

                // commitNow applies the transaction synchronously, so the next selectTab or
                // onBackPressed already sees the new visibility.
                transaction.commitNow()
            }
        }

        currentTab = tab
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs each time the presenter assigns tabs, and does nothing for an empty list. Each tab gets
     * a fresh view id keyed by subtitle, so two tabs with the same subtitle end up sharing the
     * later id in the map.
     */
    override var tabs: List<CartItem> by PresenterActivity.observable {

        if (tabs.isNotEmpty()) {
            menuItemIds =
                tabs.map {
                    it.subtitle to View.generateViewId()
                }.toMap()
            window.setBackgroundDrawable(null)
            showBottomNavigation()
            tabs.forEach { tab ->
                val iconResId = when (tab) {
                    is Board2 -> R.drawable.main_menu_board
                    is ShopsMap2 -> R.drawable.main_menu_shops
                    is ShoppingCartEntry -> R.drawable.main_menu_shopping_cart
                }.also { iconResId ->
                    val menuItem = activityBinding!!.menuView.menu.add(0, menuItemIds.getValue(tab.subtitle), 0, tab.title)
                        .setIcon(iconResId)
                        .setOnMenuItemClickListener {
                            // Returning false leaves the click unconsumed, so the bottom
                            // navigation still performs its own item selection after selectTab has
                            // switched fragments.
                            selectTab(tab)
                            false
                        }

                    // The menu icon is loaded from the tab's remote image
                    Glide.with(activityBinding!!.menuView)
                        .load(tab.iconUrl)
                        .into(MenuIconTarget(menuItem))
                }
            }

            // Long tab titles are truncated with an ellipsis
            (activityBinding?.menuView?.children?.first() as ViewGroup).children
                .forEach {
                    // The bottom navigation's first child is the menu view, and each of its
                    // children is one item view holding a small and a large label.
                    val menuItemView = it as BottomNavigationItemView
                    val smallLabelView = menuItemView.findViewById<TextView>(R.id.smallLabel)
                    val largeLabelView = menuItemView.findViewById<TextView>(R.id.largeLabel)

                    smallLabelView.ellipsize = TextUtils.TruncateAt.END
                    largeLabelView.ellipsize = TextUtils.TruncateAt.END
                    largeLabelView.setPadding(0,0,0,0)
                }

            // Location permission is only requested when the list contains a shops map tab.
            if (tabs.firstOrNull {
                    it is ShopsMap2
                } != null) {
                checkLocationPermission(this)
            }

            val resourceId = resources.getIdentifier(
                "navigation_bar_height", "dimen",
                "android"
            )
            navigationBarHeight =
                if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else 0

            activityBinding?.menuView!!.apply {
                labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED

                // Both listeners recompute menu visibility: one when the menu's bottom edge moves,
                // the other on every global layout pass, which also catches the keyboard opening.
                addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                    if (bottom != oldBottom) {
                        updateBottomPadding()
                    }
                }

                viewTreeObserver.addOnGlobalLayoutListener {
                    updateBottomPadding()
                }
            }

            updateCartBadge()
        }

    }

    /**
     * Each count the presenter assigns redraws the cart badge at once.
     */
    override var shoppingCartItemsCount: Int by PresenterActivity.observable {
        updateCartBadge()
    }

    public override val presenter: MainPresenter by bindPresenter(this) { MainPresenter() }

    private fun checkLocationPermission(activity: AppCompatActivity) {
        val requestPermissions = {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1
            )
        }
        // Runtime permissions exist only from API 23, so on older versions nothing is requested.
        // An already granted permission also skips the request.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ) {

            // When the user has denied the permission before, a snackbar offers a button to ask
            // again instead of prompting at once. Request code 1 is not handled by this activity.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                activityBinding?.contentView?.let {
                    val snackbar = Snackbar.make(
                        it,
                        stringsProvider.getText(R.string.location_permission_not_granted),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    // This duration overrides LENGTH_INDEFINITE, so the snackbar disappears after
                    // 2500 ms.
                    snackbar.setDuration(2500)
                    snackbar.setAction(
                        stringsProvider.getText(R.string.btn_get_permission)
                    ) {
                        requestPermissions()
                    }
                    snackbar.show()
                }
            } else requestPermissions()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {

            // Google Pay payment result
            10000 -> {
                // googlePayListener must be assigned before a payment is launched with this
                // request code, or the result throws here.
                val googlePayListener = googlePayListener ?: throw RuntimeException("Need to define onGooglePayResultListener")
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val paymentData = PaymentData.getFromIntent(data!!)!!

                        // The token is read from paymentMethodData.tokenizationData.token in the
                        // PaymentData JSON. It is then Base64-encoded from its UTF-8 bytes, with
                        // Base64.DEFAULT line wrapping, before reaching onMessage.
                        val token = JSONObject(paymentData.toJson())
                            .getJSONObject("paymentMethodData")
                            .getJSONObject("tokenizationData")
                            .getString("token")

                        googlePayListener.onMessage(
                            Base64.encodeToString(
                                token.toByteArray(Charsets.UTF_8),
                                Base64.DEFAULT
                            )
                        )
                    }
                    Activity.RESULT_CANCELED -> {
                        googlePayListener.onCompleted()
                    }
                    // Any result code other than OK, CANCELED or RESULT_ERROR is ignored without
                    // notifying the listener.
                    AutoResolveHelper.RESULT_ERROR -> {
                        googlePayListener.onFailure(AutoResolveHelper.getStatusFromIntent(data)!!)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // The visible tab container gets the first chance to consume back, for example to pop its
        // own stack. The exit logic runs only when it does not consume it.
        val focusedTab = supportFragmentManager.fragments.firstOrNull { it.isVisible }
        if (focusedTab is BackPressHandler && focusedTab.handleBackPress()) return

        // A second back press within two seconds closes the app
        if (exitPending) {
            super.onBackPressed()
        } else {
            Toast.makeText(this, R.string.exit_from_app, Toast.LENGTH_LONG).show()
            exitPending = true
            handler.postDelayed({
                exitPending = false
            }, 2000)
        }
    }

    private fun handleDeepLink() {
        // A malformed link makes URI.create throw. The error is logged and the deep link is
        // dropped, so onCreate still finishes. The link stays encoded (a space as %20) until the
        // parser decodes its parameters.
        try {
            val deepLinkIntent = intent
            val stringExtra = deepLinkIntent.getStringExtra("u")
            val uri =
                when {
                    stringExtra != null ->
                        URI
                            .create(stringExtra)
                    else ->
                        deepLinkIntent.data?.let {
                            URI.create("${it.host}:/${it.encodedPath}${it.encodedQuery?.let { q -> "?$q" } ?: ""}")
                        }
                }

            if (uri != null) {
                presenter.onDeepLink(
                    uri.rawSchemeSpecificPart.drop(2)
                )
            }

        } catch (e: Exception) {
            logger?.error(e)
        }

    }

    /**
     * Tells the presenter when a network becomes available; a lost connection is reported after a delay.
     */
    private fun registerNetworkCallback() {

        // Monitoring uses the application context, and onDestroy unregisters the callback through
        // that same service.
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // An empty NetworkRequest, so the callback hears about networks of every kind the default
        // request matches.
        val builder = NetworkRequest.Builder()
        val callback = object : ConnectivityManager.NetworkCallback(), Loader {

            override val activity get() = this@MainActivity

            // Handler() binds to the looper of the thread building the callback, which is
            // onCreate's main thread, so loadRunnable runs there.
            private val callbackHandler = Handler()

            private val loadRunnable = ScheduledLoadRunnable(this)

            override fun onAvailable(network: Network) {
                // A network returning within 3000 ms of a loss cancels the pending runnable before
                // it runs.
                callbackHandler.removeCallbacks(loadRunnable)
                presenter.setNetworkAvailable(true)
            }

            override fun onLost(network: Network) {
                // Losing one network only schedules loadRunnable when no active network is still
                // connected. Dropping Wi-Fi while mobile data stays up schedules nothing.
                val networkInfo = connectivityManager.getActiveNetworkInfo()
                if (networkInfo == null || !networkInfo.isConnected) {
                    callbackHandler.postDelayed(
                        loadRunnable,
                        3000L
                    )
                }
            }
        }
        networkCallback = callback
        connectivityManager.registerNetworkCallback(builder.build(), callback)
    }

    override fun onDestroy() {
        networkCallback?.let {
            (applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(it)
        }
        networkCallback = null
        super.onDestroy()
    }

    companion object : LoggingBase()

    /**
     * What ScheduledLoadRunnable reloads through: the network callback of this activity.
     */
    interface Loader {
        val activity: MainActivity
    }

    /**
     * What the bottom menu's listeners (BottomNavLayoutListener, GlobalLayoutListener,
     * MenuItemSelectListener) reach this activity through.
     */
    interface MenuHost {
        val activity: MainActivity
    }

    /**
     * What ProductAddClickListener hands its alert to the presenter through.
     */
    interface ProductHost {
        val activity: MainActivity
    }

    fun setBottomNavEnabled(enabled: Boolean) {
        // The no-network view is shown exactly when navigation is disabled. The flag is kept even
        // while the binding is null.
        activityBinding?.noNetworkView?.let {
            it.isVisible = !enabled
        }

        bottomNavEnabled = enabled
    }

    private fun showBottomNavigation() {
        activityBinding?.container?.setVisibility(View.VISIBLE)
    }

    private var bottomMenuVisible = true

    // Hides the bottom menu while the keyboard takes up screen height
    internal fun updateBottomPadding() {
        // heightDiff is the screen height not used by the container. With a 2000 px root and 1800
        // px container it is 200. If bottomMenuHeight plus the navigation bar is 250 px, the menu
        // stays visible. Once the keyboard shrinks the container to 1100 px, the difference of 900
        // hides it.
        val heightDiff = activityBinding?.container?.rootView?.height!! - activityBinding?.container?.height!!
        activityBinding?.menuView?.let {
            // The menu also stays hidden whenever setBottomMenuVisible(false) was called, whatever
            // the keyboard state.
            val visible = heightDiff <= it.context.dimen(R.dimen.bottomMenuHeight) + navigationBarHeight && bottomMenuVisible
            it.isVisible = visible
        }
    }

    fun setBottomMenuVisible(isVisible: Boolean) {
        // Stores the flag before recomputing, so the change shows immediately rather than at the
        // next layout pass.
        bottomMenuVisible = isVisible
        updateBottomPadding()
    }

    var googlePayListener: MainCallbacks? = null

    private fun updateCartBadge() {
        // The badge gets the presenter's configVersion together with the last count the presenter
        // assigned.
        val configVersion = presenter.configVersion

        activityBinding?.menuView?.let { bnv ->
            ShoppingCartBadge.update(
                bnv,
                configVersion,
                shoppingCartItemsCount
            )
        }
    }
}
