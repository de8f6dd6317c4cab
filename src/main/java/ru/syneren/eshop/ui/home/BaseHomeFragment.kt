/*
 * Builds the shared scaffolding for board-style home screens: a set of adapter delegates for each
 * kind of section, navigation callbacks, item decorations and a two-column grid layout. The
 * BoardView handler properties hand out private lambdas, and each lambda wraps its arguments in
 * fragment Args and passes them to router.navigateTo. The sections map is built lazily and the
 * items delegate manager is built from it. buildItemDecoration looks up view types through the
 * manager by their sections keys. The decoration predicate and the span lookup both read
 * recyclerViewAdapter, so a subclass must assign it before the list is laid out.
 */
package ru.syneren.eshop.ui.home

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import client.ConfigState
import client.GeneratedBanner2
import client.SelectedSearchFilters
import client.ViewMode
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.syneren.eshop.presentation.board.BaseBoardPresenter
import ru.syneren.eshop.presentation.board.BoardView
import ru.syneren.eshop.ui.BaseArgsFragment
import ru.syneren.eshop.ui.DiffItem
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.FragmentCreatingFeature as FragmentScreen
import ru.syneren.eshop.ui.board.bannerDetails.BannerDetailsFragment
import ru.syneren.eshop.ui.board.favoriteProducts.FavoriteProductsFragment
import ru.syneren.eshop.ui.board.productDetails.ProductDetailsFragment
import ru.syneren.eshop.ui.board.searchResult.SearchResultFragment
import ru.syneren.eshop.ui.adapters.createBannersDelegate
import ru.syneren.eshop.ui.adapters.createProductsDelegate
import ru.syneren.eshop.ui.adapters.DisplayableGridProduct
import ru.syneren.eshop.ui.adapters.createGridAdapter
import ru.syneren.eshop.ui.adapters.createLinkAdapter
import ru.syneren.eshop.ui.adapters.createTextAdapter
import ru.syneren.eshop.ui.adapters.createTitleAdapter
import ru.syneren.eshop.ui.dipFloat
import ru.syneren.eshop.ui.dipInt
import ru.syneren.eshop.ui.getViewTypeForDelegate
import ru.syneren.eshop.ui.utils.recycler.decoration.DecorationSpacing
import ru.syneren.eshop.ui.utils.recycler.decoration.DividerDecoration
import ru.syneren.eshop.ui.utils.recycler.decoration.ItemDecorationBuilder
import ru.syneren.eshop.ui.utils.recycler.decoration.ItemDecorations
import ru.napsy.injir.R

/**
 * A subclass supplies createDataSource and must initialise recyclerViewAdapter, which this class
 * reads but never assigns.
 */
abstract class BaseHomeFragment<TArgs: FragmentFactoryHolder<*>> : BaseArgsFragment<TArgs>(),
    BoardView {

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, which can happen
     * in the grid divider predicate and in the span lookup.
     */
    protected lateinit var recyclerViewAdapter: AsyncListDifferDelegationAdapter<DiffItem>

    /**
     * Forwards its six parameters, in the same order, into SearchResultFragment.Args and is
     * exposed as linkHandler; the trailing Unit makes the lambda's type end in Unit.
     */
    private val searchResultAction = { screenTitle: String, searchRequestId: String?,
                                       searchRequestQ: String? ,
                                       searchRequestFilterValues: SelectedSearchFilters?, searchRequestSortId: String? ,
                                       config: ConfigState ->
        router.navigateTo(
            FragmentScreen(
                SearchResultFragment.Args(
                    screenTitle,
                    searchRequestId,
                    searchRequestQ,
                    searchRequestFilterValues,
                    searchRequestSortId,
                    config
                ),
                true,
                true
            )
        )

        Unit
    }

    /**
     * Only the product id and config come from the caller; the second and third Args values are
     * always null and false here.
     */
    private val productDetailsAction = { productId: String, config: ConfigState ->
        router.navigateTo(
            FragmentScreen(
                ProductDetailsFragment.Args(
                    productId, null, false, config
                ),
                true,
                true
            )
        )

    }

    /**
     * Passes both the banner id and the whole banner object into the details Args.
     */
    private val bannerAction = { banner: GeneratedBanner2 ->
        router.navigateTo(FragmentScreen(BannerDetailsFragment.Args(banner.id, banner), true, true))
        Unit
    }

    /**
     * Opens banner details from an id alone, with no banner object attached.
     */
    private val bannerIdAction = { bannerId: String ->
        router.navigateTo(FragmentScreen(BannerDetailsFragment.Args(bannerId), true, true))
        Unit
    }

    private val favoriteProductsAction = { layout: ViewMode, config: ConfigState ->
        router.navigateTo(
            FragmentScreen(
                FavoriteProductsFragment.Args(
                    layout, config
                ),
                true,
                true
            )
        )
        Unit
    }

    /**
     * Called once for each of the four data-backed delegates in sections, so each delegate
     * receives the result of its own call.
     */
    abstract fun createDataSource(): BaseBoardPresenter<*>

    /**
     * The keys are the lookup names used by buildItemDecoration, so renaming one means changing
     * both places, or the !! lookups there throw.
     */
    val sections by lazy {
        mapOf(
            "banners" to createBannersDelegate(createDataSource()),
            "links" to createLinkAdapter(createDataSource()),
            "productsGrid" to createGridAdapter(createDataSource()),
            "productsList" to createProductsDelegate(createDataSource()),
            "tittle" to createTitleAdapter(),
            "text" to createTextAdapter()
        )
    }

    /**
     * First access also forces sections, and with it every createDataSource call.
     */
    val items by lazy {
        // mapOf keeps insertion order, so sections are added to the manager in the order listed above.
        AdapterDelegatesManager<List<DiffItem>>().apply { sections.forEach { addDelegate(it.value) } }
    }

    /**
     * A query string is routed to banner details as a banner id.
     */
    override val queryHandler: (String) -> Unit
        get() = bannerIdAction
    override val productHandler: (String, ConfigState) -> Unit
        get() = productDetailsAction
    override val bannerHandler: (GeneratedBanner2) -> Unit
        get() = bannerAction
    override val layoutHandler: (ViewMode, ConfigState) -> Unit
        get() = favoriteProductsAction
    override val linkHandler: (String, String?, String?,
                               SelectedSearchFilters?, String?, ConfigState) -> Unit
        get() = searchResultAction

    /**
     * requireContext throws if the fragment is not attached, so call this only while attached;
     * each entry pairs the view type the manager assigned to a delegate with its spacing or
     * divider.
     */
    protected fun buildItemDecoration(): ItemDecorations {
        return ItemDecorationBuilder().apply {
            addSpacing(
                items.getViewTypeForDelegate(sections["banners"]!!) to DecorationSpacing(
                    dipInt(4),
                    right = dipInt(4)
                )
            )
            // Example: with itemCount 10, the predicate returns false at position 8, so that grid
            // item gets no divider while every other grid product does.
            addDivider(
                items.getViewTypeForDelegate(sections["productsGrid"]!!) to DividerDecoration(
                    ContextCompat.getColor(requireContext(), R.color.dividerColor40),
                    dipFloat(0.5f)
                ) { position, _ ->
                    // no divider at the second-to-last item
                    position != recyclerViewAdapter.itemCount - 2
                }
            )
            addDivider(
                items.getViewTypeForDelegate(sections["productsList"]!!) to DividerDecoration(
                    ContextCompat.getColor(requireContext(), R.color.dividerColor40),
                    dipFloat(0.5f)
                )
            )
            // Unlike the product dividers, this one uses dividerColor rather than dividerColor40
            // and passes an extra dipInt(16) argument.
            addDivider(
                items.getViewTypeForDelegate(sections["links"]!!) to DividerDecoration(
                    ContextCompat.getColor(requireContext(), R.color.dividerColor),
                    dipFloat(0.5f),
                    dipInt(16)
                )
            )
        }.build()
    }

    fun createGridLayoutManager(): GridLayoutManager {
        // The 2 here is the total span count that getSpanSize's values of 1 and 2 are measured
        // against.
        return GridLayoutManager(requireContext(), 2).apply {
            // grid products take one of the two columns, everything else spans the full width
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Example: two consecutive DisplayableGridProduct items each return 1 and
                    // share a row, while a banner returns 2 and fills its row alone.
                    return if (recyclerViewAdapter.items[position] is DisplayableGridProduct)
                        1
                    else
                        2
                }
            })
        }
    }

    companion object {
        /** A Boolean the view shows or hides something by; onSet runs on every assignment. */
        fun observableVisibility(onSet: (Boolean) -> Unit) = summer.android.ObservableDelegate(onSet)
    }
}
