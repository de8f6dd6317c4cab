/*
 * The cart screen fragment. The presenter pushes state into its properties (items, relevant
 * orders, total, loading). Each property setter stores the value and updates the views when a
 * binding exists. onViewCreated replays the stored values, so state that arrives while there is no
 * view still shows once a view is made. Navigation and dialogs are callbacks handed to the
 * presenter, built from the package's helper objects around this fragment.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import client.ConfigSerializer
import client.ConfigState
import client.OrderPreview
import kotlinx.serialization.KSerializer
import org.kodein.di.generic.instance
import ru.napsy.injir.R
import ru.syneren.eshop.StringsFormatter
import ru.syneren.eshop.binding.ShoppingCartBinding
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.platform.OrderCreationView
import ru.syneren.eshop.presentation.platform.ShoppingCartPresenter
import ru.syneren.eshop.ui.BaseArgsFragment
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import ru.syneren.eshop.ui.shoppingCart.cart.adapters.CartItemsAdapter
import ru.syneren.eshop.ui.shoppingCart.cart.adapters.OrderAdapter

/**
 * The cart tab: the cart's items with quantity controls, the orders still in progress, the
 * recently viewed products, and the button that starts the order. The presenter drives it
 * through OrderCreationView; its navigation callbacks are the cart package's helpers.
 */
class ShoppingCartFragment : BaseArgsFragment<ShoppingCartFragment.Args>(), OrderCreationView {

    /**
     * The presenter comes from bindPresenter with a provider given this fragment.
     */
    override val presenter: ShoppingCartPresenter by bindPresenter(CartPresenterProvider(this))
    /**
     * Restoring the Args relies on this serializer.
     */
    override val argsSerializer: KSerializer<Args> = Args.serializer()

    internal val stringsFormatter: StringsFormatter by instance()

    /**
     * The binding of the current view; null while the fragment has none.
     */
    internal var currentBinding: ShoppingCartBinding? = null

    /**
     * The adapters are lazy and live as long as the fragment, not the view. The setters may create
     * them before any view exists, and they are reattached to each new view.
     */
    internal val itemsAdapter by lazy { CartItemsAdapter(presenter, stringsFormatter) }
    internal val recentOrdersAdapter by lazy { OrderAdapter(presenter) }

    /**
     * The value is stored before the list is submitted and the visibility refreshed, so
     * showCartState reads the new items.
     */
    override var items: List<ShoppingCart.Item> = emptyList()
        set(value) {
            field = value
            itemsAdapter.submitList(value)
            showCartState()
        }

    override var relevantOrders: List<OrderPreview> = emptyList()
        set(value) {
            field = value
            // The stored orders are what onViewCreated later hands to recentOrdersAdapter.
            CartItemsObserver(this).invoke(value)
        }

    /** The orders the cart shows under its items, as the cart's helpers name them. */
    internal val relatedOrders: List<OrderPreview> get() = relevantOrders

    override var totalPrice: Double = 0.0
        set(value) {
            field = value
            // Also replayed from the stored total in onViewCreated.
            TotalPriceUpdater(this).invoke(value)
        }

    override var isLoading: Boolean = false
        set(value) {
            field = value
            // Without a view only the field changes; onViewCreated applies it to the refresh
            // indicator.
            currentBinding?.swipeRefreshLayout?.isRefreshing = value
        }

    /**
     * Exits this tab's router and ignores the config it is given.
     */
    override val finishCallback: (ConfigState) -> Unit = { router.exit() }
    override val errorCallback: (String, ConfigState) -> Unit = OpenProductDetails(this)
    /**
     * Opens the orders with the config this screen was created with.
     */
    override val ordersCallback: () -> Unit = { OpenOrders(this).invoke(args.config) }
    override val itemChangedCallback: (ShoppingCart, ConfigState) -> Unit = OpenOrderCreation(this)
    override val orderCallback: (OrderPreview, ConfigState) -> Unit = OpenOrderDetails(this)
    override val itemsCallback: () -> Unit = OrderCreationDialog(this)

    /**
     * Enabling the options menu is what makes onCreateOptionsMenu run for this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The toolbar's "orders" item opens the order history.
        setHasOptionsMenu(true)
        return ShoppingCartBinding.inflate(inflater, container, false).also { currentBinding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view already inflated in onCreateView and stores that binding as the current
        // one.
        val binding = ShoppingCartBinding.bind(view)
        currentBinding = binding

        binding.itemsView.layoutManager = LinearLayoutManager(view.context)
        binding.itemsView.adapter = itemsAdapter
        binding.recentOrdersList.layoutManager = LinearLayoutManager(view.context)
        binding.recentOrdersList.adapter = recentOrdersAdapter
        binding.swipeRefreshLayout.setOnRefreshListener(CartRefreshListener(this))
        binding.startOrderButton.setOnClickListener(CartClickListener(this))

        // The recently viewed products sit under the cart; added once, kept across view rebuilds.
        if (childFragmentManager.findFragmentById(R.id.recommendationsView) == null) {
            // Child fragments are restored by the child manager, so adding only when the container
            // is empty avoids a second recommendations fragment after a view rebuild.
            childFragmentManager.beginTransaction()
                .replace(R.id.recommendationsView, RecommendationsProvider(this).invoke())
                .commit()
        }

        // Replays everything the setters stored while there was no view.
        itemsAdapter.submitList(items)
        recentOrdersAdapter.submitList(relevantOrders)
        TotalPriceUpdater(this).invoke(totalPrice)
        binding.swipeRefreshLayout.isRefreshing = isLoading
        showCartState()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The item is added in code; returning true marks the click as handled.
        menu.add(R.string.shoppingCart_orders).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener { presenter.onOrdersClick(); true }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Detaching the adapters first stops the long-lived adapters from keeping the destroyed lists.
     */
    override fun onDestroyView() {
        currentBinding?.itemsView?.adapter = null
        currentBinding?.recentOrdersList?.adapter = null
        super.onDestroyView()
        // After this the setters only store their values until the next view.
        currentBinding = null
    }

    /** An empty cart shows its empty text and no order button. */
    private fun showCartState() {
        // With no view there is nothing to show; onViewCreated calls this again.
        val binding = currentBinding ?: return
        binding.emptyShoppingCartView.isVisible = items.isEmpty()
        binding.orderRootView.isVisible = items.isNotEmpty()
        binding.orderSpaceView.isVisible = items.isNotEmpty()
    }

    class Args(
        val config: ConfigState
    ) : FragmentFactoryHolder<ShoppingCartFragment>(::ShoppingCartFragment) {
        companion object {
            /**
             * The config is the only field, read back at index 0.
             */
            fun serializer() = ArgsSerializer<Args>("ShoppingCartFragment.Args", listOf(
                ArgsField("config", ConfigSerializer) { it.config }
            )) { Args(it[0] as ConfigState) }
        }
    }
}
