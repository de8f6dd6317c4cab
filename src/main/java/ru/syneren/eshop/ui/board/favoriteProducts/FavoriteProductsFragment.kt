/*
 * Shows the favorite products in a RecyclerView, as a list or a two-column grid chosen by the
 * layout in Args, and offers a menu item that asks before calling presenter.reloadFavorites. The
 * presenter is built from the Args config and layout; each products assignment updates the
 * adapter, the empty view and the clear item's visibility. The binding exists from onCreateView
 * until onDestroyView, and onViewCreated picks the adapter and layout manager. The menu can be
 * created before or after the first products arrive, so visibility is cached in favoritesNotEmpty.
 * Tapping a product opens the product details screen, and load errors show a snackbar.
 */
package ru.syneren.eshop.ui.board.favoriteProducts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import client.ConfigSerializer
import client.ConfigState
import client.ProductsLayoutSerializer
import client.ViewMode
import com.google.android.material.snackbar.Snackbar
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import org.kodein.di.generic.instance
import ru.syneren.eshop.StringsFormatter
import ru.syneren.eshop.binding.CatalogProductsFavoritesBinding
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.board.CartItemsView
import ru.syneren.eshop.presentation.board.FavoriteProductsPresenter
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import ru.syneren.eshop.ui.BaseArgsFragment
import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.board.favoriteProducts.adapter.BaseProductsAdapter
import ru.syneren.eshop.ui.board.favoriteProducts.adapter.GridProductsAdapter
import ru.syneren.eshop.ui.board.favoriteProducts.adapter.ListProductsAdapter
import ru.syneren.eshop.ui.board.productDetails.ProductDetailsFragment
import ru.syneren.eshop.ui.dipFloat
import ru.syneren.eshop.ui.utils.decoration.ItemDividerDecoration
import ru.napsy.injir.R
import summer.android.PresenterFragment

class FavoriteProductsFragment : BaseArgsFragment<FavoriteProductsFragment.Args>(),
    CartItemsView {

    @Serializable
    data class Args(
        val layout: @Serializable(with = ProductsLayoutSerializer::class) ViewMode,
        val config: @Serializable(with = ConfigSerializer::class) ConfigState
    ) : FragmentFactoryHolder<FavoriteProductsFragment>(::FavoriteProductsFragment) {
        companion object {
            /**
             * Fields are matched by position: the factory casts index 0 to ViewMode and index 1 to
             * ConfigState, so the ArgsField order must stay the same as those casts.
             */
            fun serializer() = ArgsSerializer<Args>("FavoriteProductsFragment.Args", listOf(
                ArgsField("layout", ProductsLayoutSerializer()) { it.layout },
                ArgsField("config", ConfigSerializer) { it.config }
            )) { Args(it[0] as ViewMode, it[1] as ConfigState) }
        }
    }

    private val stringsFormatter: StringsFormatter by instance()

    private var binding: CatalogProductsFavoritesBinding? = null
    private var clearFavoritesItem: MenuItem? = null
    /**
     * Keeps the last known state so that bindClearItem can apply it to a menu item created after
     * the products were set.
     */
    private var favoritesNotEmpty = false

    /**
     * Opens ProductDetailsFragment for the tapped product id, passing the config it came with.
     */
    private val productClickCallback: (String, ConfigState) -> Unit = { id, config ->
        router.navigateTo(
            FragmentCreatingFeature(
                ProductDetailsFragment.Args(id, null, false, config),
                true,
                true
            )
        )
    }

    override val productHandler = productClickCallback
    private val presenterDelegate =
        bindPresenter { FavoriteProductsPresenter(args.config, args.layout) }
    override val presenter by presenterDelegate

    /**
     * Adapter and binding are null outside the view's lifetime, so the safe calls skip the list
     * and empty view then, but favoritesNotEmpty is still updated for the menu.
     */
    private val productsDelegate = PresenterFragment.observable<List<ShoppingCart.Item>> {
        adapter?.submitList(products)
        binding?.emptyView?.isVisible = products.isEmpty()
        setClearItemVisible(products.isNotEmpty())
        Unit
    }
    override var products: List<ShoppingCart.Item> by productsDelegate

    private var adapter: BaseProductsAdapter? = null

    /**
     * With no binding the snackbar is null, so setAction and show are skipped; the action only
     * dismisses it.
     */
    private val loadErrorCallback: () -> Unit = {
        val snackbar = binding?.coordinatorView?.let {
            Snackbar.make(
                it,
                stringsProvider.getString(R.string.catalog_error_loading),
                Snackbar.LENGTH_LONG
            )
        }
        snackbar?.setAction(stringsProvider.getString(R.string.catalog_error_loading_action)) {
            snackbar.dismiss()
        }
        snackbar?.show()
    }

    /**
     * Called on each menu creation, so a newly inflated item gets the cached visibility.
     */
    private fun bindClearItem(item: MenuItem?) {
        clearFavoritesItem = item
        clearFavoritesItem?.isVisible = favoritesNotEmpty
    }

    /**
     * Writes both the live item, when one exists, and the cache, so the two never disagree.
     */
    private fun setClearItemVisible(isVisible: Boolean) {
        clearFavoritesItem?.isVisible = isVisible
        favoritesNotEmpty = isVisible
    }

    override val loadErrorHandler: () -> Unit = loadErrorCallback

    /**
     * Returns true only for the clear item, after showing a confirmation whose positive button
     * calls presenter.reloadFavorites; any other item gives false. context!! throws if the
     * fragment is detached.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.catalog_product_clear_favorites) {
            AlertDialog.Builder(context!!)
                .setTitle(stringsProvider.getString(R.string.catalog_favorites_remove_title))
                .setMessage(stringsProvider.getString(R.string.catalog_favorites_remove_message))
                .setPositiveButton("Очистить") { _, _ ->
                    presenter.reloadFavorites()
                }
                .setNegativeButton("Отмена") { _, _ -> }
                .show()
            true
        } else false
    }

    override val backgroundResId = R.drawable.main_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and the layout manager are both chosen from presenter.layout, so list
        // adapters always get a LinearLayoutManager and grid adapters a two-span
        // GridLayoutManager.
        adapter = when (presenter.layout) {
            ViewMode.List -> ListProductsAdapter(presenter, stringsFormatter)
            ViewMode.Grid -> GridProductsAdapter(presenter, stringsFormatter)
        }
        // binding!! relies on onCreateView having run first.
        binding!!.productsView.also { recycler ->
            recycler.layoutManager =
                when (presenter.layout) {
                    ViewMode.List -> LinearLayoutManager(recycler.context)
                    ViewMode.Grid -> GridLayoutManager(recycler.context, 2)
                }

            // Draws 0.5dp dividers, with the lambda deciding per index. In a grid of 6 items,
            // index 4 gets no divider and all others do.
            recycler.addItemDecoration(
                ItemDividerDecoration(
                    color = ContextCompat.getColor(recycler.context, R.color.dividerColor40),
                    size = dipFloat(0.5f)
                ) { index, _ ->
                    when (presenter.layout) {
                        ViewMode.List -> true
                        // in the grid no divider is drawn for the item at itemCount - 2
                        ViewMode.Grid -> index != recycler.adapter!!.itemCount - 2
                    }
                })
            (recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // The decoration reads recycler.adapter!! when it draws, which works because the
            // adapter is attached here.
            recycler.adapter = adapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.catalog_products, menu)
        // The clear item is looked up after inflation, so findItem can find it.
        super.onCreateOptionsMenu(menu, inflater)

        bindClearItem(menu.findItem(R.id.catalog_product_clear_favorites))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Without this the fragment is not asked to build its menu, and the clear item never
        // appears.
        setHasOptionsMenu(true)
        binding = CatalogProductsFavoritesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive; later callbacks then skip the
        // view through their safe calls.
        binding = null
    }

    /**
     * Uses the hand-built serializer from Args' companion, not one generated by the plugin.
     */
    override val argsSerializer: KSerializer<Args> = Args.serializer()
}
