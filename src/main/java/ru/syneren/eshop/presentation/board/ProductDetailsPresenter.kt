/*
 * Drives the product details screen. At construction it starts collecting the favourites and cart
 * flows in its own coroutine scope, and each onStart starts a product load through launchRetrying.
 * applyProductDetails pushes a product and its cart entry to the view, records a recommendation,
 * refreshes the favourite flag, requests a link, and logs analytics; sendOptionSelection later
 * uses the two results that link request delivers. Variant options are built from the product
 * details, edited by updateOption and matched back to a variant by selectMatchingVariant. The
 * stored product is written only through setProduct, while most user actions work on
 * view.selectedCartItem instead.
 */
package ru.syneren.eshop.presentation.board

import client.ConfigState
import client.GeneratedProductPreview
import client.Product
import client.GeneratedProductProperty
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import ru.syneren.eshop.data.prefs.RemainsDao
import ru.syneren.eshop.board.GetFullProduct
import ru.syneren.eshop.board.ProductsFavoritesController
import ru.syneren.eshop.recommendations.RecommendationsController
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.CoroutinePresenter
import ru.syneren.eshop.presentation.CallbackLoader as DynamicLinksCreator
import ru.syneren.eshop.presentation.AnalyticsTracker
import ru.syneren.eshop.presentation.FirebaseAnalytic
import ru.syneren.eshop.presentation.toFirebaseAnalyticProduct

/**
 * id, origin, fromRecommendations and config stay fixed for the presenter's lifetime, and the
 * dependencies below are resolved through Kodein's instance() delegate.
 */
class ProductDetailsPresenter(
    private val id: String,
    private val origin: GeneratedProductPreview?,
    private val fromRecommendations: Boolean,
    private val config: ConfigState
) : CoroutinePresenter<ProductDetailsView>() {

    /**
     * Stays null until setProduct is called, and while it is null launchRecommendationsLoad and
     * updateOption do nothing.
     */
    private var product: client.Product? = null

    override val view: ProductDetailsView = ProductDetailsViewImpl(this)
    private val dynamicLinksCreator: DynamicLinksCreator by instance()

    /**
     * Both are filled by the callbacks passed in requestDynamicLink: the first callback sets
     * optionValue and the second sets optionName.
     */
    private var optionName: String? = null
    private var optionValue: String? = null

    private val remainsDao: RemainsDao by instance()
    private val productsFavoritesController: ProductsFavoritesController by instance()
    private val recommendationsController: RecommendationsController by instance()
    private val shoppingCartController: ShoppingCartController by instance()
    private val getFullProduct: GetFullProduct by instance()
    private val firebaseAnalytic: FirebaseAnalytic by instance()
    private val facebookAnalytic: AnalyticsTracker by instance()

    /**
     * Read once at construction, so later changes to config are not seen. Only config.hasShoppingCartTab
     * becomes the value.
     */
    private val appConfigFlag = run {
        config.localization
        config.hasShoppingCartTab
    }

    /**
     * Same value as isEnabled.
     */
    val isEnabled2 get() = appConfigFlag
    /** Whether the add-to-cart button shows, as the details screen names it. */
    val isEnabled get() = appConfigFlag

    /**
     * Both flows are collected in this presenter's scope from construction on, so emissions can
     * arrive before onStart. Favourites go to ProductDetailsLoadCoroutine and cart updates go to
     * ProductCartCoroutine, each holding this presenter.
     */
    init {
        productsFavoritesController.favoritesFlow
            .onEach(ProductDetailsLoadCoroutine(this))
            .launchIn(this)

        shoppingCartController.cartFlow
            .onEach(ProductCartCoroutine(this))
            .launchIn(this)
    }

    override fun onStart() {
        super.onStart()
        loadCurrentProduct()
    }

    private fun loadCurrentProduct() {
        // The second argument tells launchRetrying whether the view already holds a product, and
        // the work itself is reloadProductDetails on this presenter.
        launchRetrying(this, view.product2 != null) { reloadProductDetails(this@ProductDetailsPresenter) }
    }

    /**
     * Order matters here: the cart item is set on the view before requestDynamicLink runs, because
     * the URL it builds reads view.selectedCartItem. A product opened from recommendations is not
     * added to them again.
     */
    internal fun applyProductDetails(
        product: Product,
        cart: ShoppingCart
    ) {
        view.setFavoriteEnabled(remainsDao.isEnabled())

        // itemDb has quantity 0 when the cart has no entry for this product.
        val itemDb = cart.findItem(product)

        if (!fromRecommendations) {
            recommendationsController.addRecommendation(product.preview)
        }

        launchRecommendationsLoad()
        view.setProduct(product)
        view.setCartItem(itemDb)
        requestDynamicLink()

        // Both analytics calls use the preview's price; the first also passes the converted
        // preview and the second passes the preview's id.
        firebaseAnalytic.logViewItem(product.preview.price, product.preview.toFirebaseAnalyticProduct())
        facebookAnalytic.logViewCategory(product.preview.id, product.preview.price)
    }

    /**
     * Checks the stored product, not the one just applied, against the first favourites snapshot
     * and sets view.isFavorite. It returns without any change when no product is stored.
     */
    internal fun launchRecommendationsLoad() {
        launch {
            val product = product ?: return@launch
            view.isFavorite = productsFavoritesController.favoritesFlow.first().containsItem(product.preview.id)
        }
    }

    // Applies the variant whose properties match the current selection.
    private fun selectMatchingVariant(cart: ShoppingCart) {
        // Whole lists are compared, so both order and count must match. For example, view variants
        // Size=M, Color=Red match only a variant listing Size M and then Color Red. A variant with
        // null properties, no match at all, or a match with no product leaves everything
        // unchanged.
        product?.details?.variants?.find { productDetails ->
            productDetails.selectableProperties == view.variants.map { selectivityProperty: SelectivityProperty ->
                GeneratedProductProperty(selectivityProperty.title, selectivityProperty.selected)
            }
        }?.product?.let { applyProductDetails(it, cart) }
    }

    private fun buildDetailsUrl(): String {
        // The id comes from the selected cart item, not from the presenter's id field.
        return "product/details/?id=${view.selectedCartItem?.getProductId()}"
    }

    /**
     * The callbacks may run later, and until the first one has run sendOptionSelection does
     * nothing.
     */
    private fun requestDynamicLink() = dynamicLinksCreator.loadWithCallbacks(
            buildDetailsUrl(),
            { optionValue = it },
            { optionName = it }
    )


    // Collects every value each selectable property takes across the variants.
    private fun buildVariants(details: client.ProductDetails2): List<SelectivityProperty> {
        // Each property starts with its own value as both its selected value and its only value,
        // and then each variant's property with the same title adds its value. For example, Size=M
        // with variants S, M, L gives the values M, S, L with M selected, because the set drops
        // the second M and keeps insertion order.
        return details.selectableProperties.map { property ->
            SelectivityProperty(property.title, mutableSetOf(property.value), property.value)
        }.also { selectivityProperties ->
            selectivityProperties.forEach { s ->
                details.variants.forEach {
                    // Variants with null properties, or without this title, add nothing.
                    val selectValue = it.selectableProperties?.find { value ->
                        value.title == s.title
                    }?.value

                    selectValue?.let {
                        s.values.add(it)
                    }

                }
            }
        }
    }

    /**
     * Adds the selected cart item's product to the shopping cart, and does nothing when no item is
     * selected.
     */
    fun refreshFavoriteState() {
        view.selectedCartItem?.product?.let {
            shoppingCartController.addProduct(it.preview)
        }
    }

    /**
     * Sets selected in place on the existing property objects, for each property with that title,
     * and then hands the same list to setVariants. The cart sync runs only once a product has been
     * stored.
     */
    fun updateOption(tittle: String, value: String) {
        view.setVariants(view.variants.map { property ->
            if (property.title == tittle) {
                property.selected = value
            }
            property
        })

        product?.let { product ->
            launchRetrying(this, view.product2 != null) { cartSync(product, this@ProductDetailsPresenter, tittle, value) }
        }
    }

    fun sendOptionSelection() {
        val product = view.selectedCartItem?.product
        // These are copied into locals because a mutable property cannot be smart-cast after a
        // null check. optionName may stay null, but optionValue and a selected product are both
        // required.
        val optionValue = optionValue
        val optionName = optionName

        if (optionValue != null && product != null) {
            view.updateDetailsAction(product.preview, optionName, optionValue)
        }
    }

    fun openDynamicLink() {
        view.selectedCartItem?.product?.let {
            // Passes the constructor's config along with the preview.
            view.purchaseAction(it.preview, config)
        }
    }

    fun toggleFavorite() {
        // Removes the selected product from the shopping cart, if one is selected.
        view.selectedCartItem?.product?.let {
            shoppingCartController.removeProduct(it.preview)
        }
    }

    fun onFavoritesTap() {
        launch {
            val product = view.selectedCartItem?.product ?: return@launch
            // Decides from the first favourites snapshot: if the product is absent it is added,
            // and if present it is removed.
            val favorites = productsFavoritesController.favoritesFlow.first()
            if (!favorites.containsItem(product.preview.id)) {
                productsFavoritesController.addFavorite(product.preview)
            } else {
                productsFavoritesController.removeFavorite(product.preview)
            }
        }
    }

    /** The screen's names: retry loads the product again, the menu's heart toggles the favourite, an image opens the gallery at it. */
    fun reload() = loadCurrentProduct()
    fun launchFavoritesTap() = onFavoritesTap()
    /**
     * The image index is passed to setQuantity as its argument.
     */
    fun onImageClick(index: Int) = setQuantity(index)

    /**
     * These internal accessors expose private state and steps to code in the same module, and
     * setProduct is the only writer of product.
     */
    internal fun peekGetFullProduct() = getFullProduct
    internal fun peekProductId() = id
    internal fun peekOrigin() = origin
    internal fun peekShoppingCartController() = shoppingCartController
    internal fun peekProduct() = product
    internal fun setProduct(product: Product) { this.product = product }
    internal fun peekVariants(details: client.ProductDetails2) = buildVariants(details)
    internal fun applyProductDetailsStatic(product: Product, cart: ShoppingCart) = applyProductDetails(product, cart)
    internal fun selectMatchingVariantStatic(cart: ShoppingCart) = selectMatchingVariant(cart)

    fun setQuantity(quantity: Int) {
        // Nothing happens without a selected item or its details; otherwise the detail images and
        // the given number are passed to quantityAction.
        view.selectedCartItem?.product?.details?.let { details ->
            val images = details.detailImages
            view.quantityAction(images, quantity)
        }
    }
}
