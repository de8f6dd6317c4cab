/*
 * Shows one product's details screen: a toolbar with share and favorite items, a paged image
 * slider with a dot indicator, a list of selectable properties, and a price block that moves into
 * a fixed footer once scrolled away. The presenter pushes state through the view properties, and
 * their observers update the views through the nullable binding. That binding exists only between
 * onCreateView and onDestroyView. Some observers read the lateinit adapters, which exist only
 * after onViewCreated has run. Menu taps and slide taps are forwarded to the presenter, and Args
 * carries what the screen is opened with.
 */
package ru.syneren.eshop.ui.board.productDetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import client.ConfigSerializer
import client.ConfigState
import client.GeneratedProduct
import client.GeneratedProductPreview
import client.GeneratedProductPreviewSerializer
import client.Product
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import ru.syneren.eshop.ui.FragmentCreatingFeature
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import org.kodein.di.generic.instance
import ru.syneren.eshop.StringsFormatter
import ru.syneren.eshop.binding.CatalogItemDetailsBinding
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.getRelativeBottom
import ru.syneren.eshop.presentation.board.ProductDetailsPresenter
import ru.syneren.eshop.presentation.board.ProductDetailsView
import ru.syneren.eshop.presentation.board.SelectivityProperty
import ru.syneren.eshop.ui.BaseArgsFragment
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.board.productDetails.properties.CatalogItemSliderAdapter
import ru.syneren.eshop.ui.board.productDetails.properties.ProductItemsAdapter
import ru.syneren.eshop.ui.dipInt
import ru.syneren.eshop.ui.utils.decorations.ItemDividerDecoration
import ru.napsy.injir.R
import summer.android.PresenterFragment

class ProductDetailsFragment: BaseArgsFragment<ProductDetailsFragment.Args>(), ProductDetailsView {
    /**
     * Assigned in onCreateView and cleared in onDestroyView, so every read goes through ?. and
     * does nothing while the view is gone.
     */
    internal var binding: CatalogItemDetailsBinding? = null
    /**
     * Null until onCreateOptionsMenu runs; before that the isFavorite setter only stores the
     * value.
     */
    private var favoriteMenuItem: MenuItem? = null

    /** The availability button's action: the product's remains in the shops. */
    override val purchaseAction: (GeneratedProductPreview, ConfigState) -> Unit = OpenRemainsAction(this)
    override val backAction: () -> Unit = { activity?.onBackPressed() }

    /**
     * Set through setFavoriteEnabled; the observer only toggles the availability button's
     * visibility.
     */
    var isAvailabilityVisible: Boolean by PresenterFragment.observable { visible: Boolean ->
        binding?.checkAvailabilityButton?.isVisible = visible
    }

    private val stringsFormatter: StringsFormatter by instance()
    /**
     * Gives same-module helpers access to the injected formatter.
     */
    internal val stringsFormatterOf get() = stringsFormatter

    /**
     * Updates the menu item's checked state and icon when the menu already exists, then stores the
     * value.
     */
    override var isFavorite: Boolean = false
        set(value) {
            favoriteMenuItem?.let { it.setCheckedState(value) }
            field = value
        }

    /**
     * The quantity text is formatted with the product's measure key; a null item sets the text to
     * null, and CartStateHandler is then called with the same item.
     */
    override var selectedCartItem: ShoppingCart.FullItem? by PresenterFragment.observable { item: ShoppingCart.FullItem? ->
        binding?.cartQuantityText?.text = item?.let { stringsFormatter.formatQuantity(it.getQuantity().toDouble(), it.product.preview.measureLocalizationKey) }
        CartStateHandler(this)(item)
    }
    /**
     * A null product clears the slider: showImages(null, null) gives slides = [null], one slide,
     * so the indicator is hidden with count 1.
     */
    override var product2: Product? by PresenterFragment.observable { product: Product? ->
        if (product != null) ProductBinder(this)(product) else showImages(null, null)
    }
    /**
     * Setting the list hands it straight to the properties adapter.
     */
    private var selectivityProperties: List<SelectivityProperty> by PresenterFragment.observable { properties: List<SelectivityProperty> ->
        catalogItemSelectablePropertiesAdapter.submitList(properties)
    }
    override var isLoading: Boolean by PresenterFragment.observable { loading: Boolean ->
        binding?.loadingIndicator?.isVisible = loading
    }

    override val retryAction: () -> Unit = { presenter.reload() }
    /**
     * Reapplies the stored favorite flag to the menu item, if the menu exists.
     */
    val favoriteAction: () -> Unit = { favoriteMenuItem?.setCheckedState(isFavorite) }
    /** Shares the product's title, price and link (the short one if it came, else the long one) through the system chooser. */
    override val updateDetailsAction: (GeneratedProductPreview, String?, String) -> Unit = ShareLauncher(this)
    /**
     * Holds the viewer returned by showOptionsPicker, which quantityAction writes here.
     */
    internal var selectedOption: com.stfalcon.imageviewer.StfalconImageViewer<String>? = null
    override val quantityAction: (List<String>, Int) -> Unit = { options, selectedIndex ->
        selectedOption = showOptionsPicker(options, selectedIndex)
    }

    /**
     * The presenter is bound to this view, with ViewsFactory built from this fragment.
     */
    override val presenter: ProductDetailsPresenter by bindPresenter(this, ViewsFactory(this))

    override val backgroundRes: Int? = R.drawable.main_back

    /**
     * Reads the backing list; setVariants, setProduct and setCartItem assign the observable
     * properties so their observers run.
     */
    override val variants: List<SelectivityProperty> get() = selectivityProperties
    override fun setVariants(value: List<SelectivityProperty>) { selectivityProperties = value }
    override fun setProduct(product: Product) { product2 = product }
    override fun setCartItem(cartItemDb: ShoppingCart.FullItem?) { selectedCartItem = cartItemDb }
    /**
     * A plain field: setting it updates no view.
     */
    override var isInCart: Boolean = false
    override val dismissAction: () -> Unit = { activity?.onBackPressed() }
    /** The presenter's name for the remains flag: the availability button shows when remains are enabled. */
    override fun setFavoriteEnabled(enabled: Boolean) { isAvailabilityVisible = enabled }

    /** Opens the screen of another product (a variant) in this tab. */
    private fun openScreen(args: Args) = router.navigateTo(FragmentCreatingFeature(args, true, true))

    /** Opens the product's images in the full-screen gallery at selectedIndex. */
    private fun showOptionsPicker(options: List<String>, selectedIndex: Int): com.stfalcon.imageviewer.StfalconImageViewer<String>? {
        // Returns whatever selectedOption holds once GalleryOpener returns, and quantityAction
        // stores that value back.
        GalleryOpener(this)(options, selectedIndex)
        return selectedOption
    }

    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var catalogItemSelectablePropertiesAdapter: ProductItemsAdapter
    private lateinit var catalogItemSliderAdapter: CatalogItemSliderAdapter

    override val argsSerializer: KSerializer<Args> = Args.serializer()

    /**
     * Returning true marks the item as handled, and any other item returns false so other handlers
     * can take it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.catalog_item_share_menu_item -> {
                presenter.sendOptionSelection(); true
            }
            R.id.catalog_item_favorite_menu_item -> {
                presenter.launchFavoritesTap(); true
            }
            else -> false
        }
    }

    /**
     * The up indicator reuses the background drawable.
     */
    override val upIndicatorRes: Int? get() = backgroundRes

    /**
     * Declared inside the fragment, so only this class can call it; it keeps the checked state and
     * the icon in step.
     */
    fun MenuItem.setCheckedState(value: Boolean) {
        isChecked = value
        if (value) setIcon(R.drawable.catalog_favorite_checked)
        else setIcon(R.drawable.catalog_favorite_normal)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after super releases the view references the destroyed view holds.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Requires a toolbar; !! throws if findToolbar returns null.
        val toolbar = findToolbar()!!
        toolbar.title = stringsProvider.getText(R.string.catalog_itemDetailsTitle)

        // A local binding over the view inflated in onCreateView; the listeners below capture it.
        val binding = CatalogItemDetailsBinding.bind(view)

        // Read once when the view is created; later changes to presenter.isEnabled don't update
        // the button.
        binding.addToCartButton.run { isVisible = presenter.isEnabled }
        // Each scroll recomputes where the price holder belongs, from the default container's
        // bottom relative to the scroll view.
        binding.mainScrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            placePriceContainer(scrollY, binding.defaultPriceContainer.getRelativeBottom(binding.mainScrollView))
        }
        // Positions mean something only after layout, so the scroll view is reset at once if it is
        // already laid out, otherwise after its next layout.
        if (binding.mainScrollView.isLaidOut && !binding.mainScrollView.isLayoutRequested) {
            binding.mainScrollView.scrollTo(0, 0)
            placePriceContainer(
                binding.mainScrollView.scrollY,
                binding.defaultPriceContainer.getRelativeBottom(binding.mainScrollView)
            )
        } else {
            binding.mainScrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removes itself so the reset runs only on the first layout.
                    v.removeOnLayoutChangeListener(this)
                    binding.mainScrollView.scrollTo(0, 0)
                    placePriceContainer(
                        binding.mainScrollView.scrollY,
                        binding.defaultPriceContainer.getRelativeBottom(binding.mainScrollView)
                    )
                }
            })
        }

        val imageSlider = binding.imageSlider

        imageSlider.layoutManager = LinearLayoutManager(
            imageSlider.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Snaps the slider to one slide per fling.
        PagerSnapHelper().attachToRecyclerView(imageSlider)
        imageSlider.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE: the indicator moves only when
                // scrolling stops; findFirstCompletelyVisibleItemPosition returns -1 if no slide
                // is fully visible.
                if (newState != 0) return
                (recyclerView.layoutManager as LinearLayoutManager).run {
                    binding.sliderIndicator.selection = findFirstCompletelyVisibleItemPosition()
                }
            }
        })

        // A tap sends the indicator's selection, that is the index of the slide the slider last
        // settled on, not the tapped adapter position.
        catalogItemSliderAdapter = CatalogItemSliderAdapter {
            presenter.onImageClick(binding.sliderIndicator.selection)
        }
        imageSlider.adapter = catalogItemSliderAdapter

        val accentColor = ResourcesCompat.getColor(resources, R.color.accentColor, null)

        val indicator = binding.sliderIndicator
        indicator.selectedColor = accentColor
        // Alpha 129 of 255, about half as opaque as the selected dot.
        indicator.setUnselectedColor(ColorUtils.setAlphaComponent(accentColor, 129))

        // A property tap goes to ItemDialogLauncher with the tapped property.
        catalogItemSelectablePropertiesAdapter = ProductItemsAdapter { property -> ItemDialogLauncher(this)(property) }
        val selectablePropertiesList = binding.selectablePropertiesList
        selectablePropertiesList.adapter = catalogItemSelectablePropertiesAdapter
        // Dividers are 1dp thick with 16dp padding; !! throws if the list has no context.
        selectablePropertiesList.addItemDecoration(
            ItemDividerDecoration(
                color = ContextCompat.getColor(
                    selectablePropertiesList.context!!,
                    R.color.catalog_detailsDivider
                ),
                thickness = dipInt(1),
                padding = dipInt(16)
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The favorite item is looked up after inflation so isFavorite and favoriteAction can
        // change it.
        inflater.inflate(R.menu.catalog_item_details, menu)
        super.onCreateOptionsMenu(menu, inflater)
        favoriteMenuItem = menu.findItem(R.id.catalog_item_favorite_menu_item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded; setHasOptionsMenu(true) is what makes onCreateOptionsMenu
        // run.
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        val binding = CatalogItemDetailsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    private fun showImages(images: List<String>?, mainImage: String?) {
        // the main image is shown first in the slider
        if (mainImage != null) {
            (images as ArrayList<String>?)?.run {
                remove(mainImage)
                add(0, mainImage)
            }
        }
        // A null or empty list falls back to the main image alone, which may be null, so slides
        // always has at least one entry.
        val slides: List<String?> = images?.takeIf { it.isNotEmpty() } ?: listOf(mainImage)
        catalogItemSliderAdapter.submitList(slides)
        catalogItemSliderAdapter.notifyDataSetChanged()
        // With one slide the indicator is hidden but keeps its space (isInvisible, not gone).
        binding?.sliderIndicator?.isInvisible = slides.size <= 1
        binding?.sliderIndicator?.count = slides.size
    }

    /**
     * Shows the product's images in the slider, the main image first. The product's own list is
     * reordered (as showImages says), so the gallery, which opens the details' images at the
     * slider's index, shows the same image; a list that can't be reordered is copied.
     */
    internal fun updateSliderItems(images: List<String>?, mainImage: String?) = showImages(images as? ArrayList<String> ?: images?.let { ArrayList(it) }, mainImage)

    /**
     * Lets same-module helpers place the price block for a given offset.
     */
    internal fun updateScrollOffset(scrollY: Int, defaultPriceBottom: Int) = placePriceContainer(scrollY, defaultPriceBottom)

    // Once the default price block is scrolled out of view, the price moves into the fixed container
    private fun placePriceContainer(scrollY: Int, defaultPriceBottom: Int) {
        // Moves to the footer when scrollY + 9 > defaultPriceBottom: with a bottom of 400, scrollY
        // 392 moves it (1 > 0) and 391 keeps it (0).
        if (scrollY - defaultPriceBottom + 9 > 0) {
            // The parent check makes the move happen only when the threshold is crossed, not on
            // every scroll event; the view is removed first because a view with a parent can't be
            // added elsewhere.
            if (binding?.priceHolder?.parent != binding?.footerPriceContainer) {
                binding?.footerContainer?.isVisible = true
                (binding?.defaultPriceContainer as LinearLayout).removeView(binding?.priceHolder)
                binding?.footerPriceContainer?.addView(binding?.priceHolder)
            }
        } else {
            // The reverse move, which also hides the footer again.
            if (binding?.priceHolder?.parent != binding?.defaultPriceContainer) {
                binding?.footerContainer?.isVisible = false
                (binding?.footerPriceContainer as LinearLayout).removeView(binding?.priceHolder)
                binding?.defaultPriceContainer?.addView(binding?.priceHolder)
            }
        }
    }

    /**
     * Names the product by id, carries an optional preview, a cart flag and config, and builds
     * ProductDetailsFragment through its constructor reference.
     */
    @Serializable
    data class Args(
        val productId: String,
        @Serializable(with = GeneratedProductPreviewSerializer::class)
        val preview: GeneratedProductPreview?,
        val isFromShoppingCart: Boolean,
        @Serializable(with = ConfigSerializer::class)
        val config: ConfigState
    ): FragmentFactoryHolder<ProductDetailsFragment>(::ProductDetailsFragment) {
        /** The order sheet's names: isFromCart for isFromShoppingCart, board for the preview. */
        constructor(
            productId: String,
            config: ConfigState,
            isFromCart: Boolean,
            board: GeneratedProductPreview?
        ) : this(productId, board, isFromCart, config)

        companion object {
            // The decode lambda reads values by index, so the ArgsField list must keep this order:
            // id 0, preview 1, cart flag 2, config 3.
            fun serializer() = ArgsSerializer<Args>("ProductDetailsFragment.Args", listOf(
                ArgsField("productId", String.serializer()) { it.productId },
                ArgsField("preview", GeneratedProductPreviewSerializer.nullable) { it.preview },
                ArgsField("isFromShoppingCart", Boolean.serializer()) { it.isFromShoppingCart },
                ArgsField("config", ConfigSerializer) { it.config }
            )) { Args(it[0] as String, it[1] as GeneratedProductPreview?, it[2] as Boolean, it[3] as ConfigState) }
        }
    }
}
