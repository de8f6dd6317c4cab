/*
 * Shows a bottom sheet, built on BaseBottomSheetView with the shopping_cart_ended_items layout,
 * that lists the products held in endedItems together with a total price and a receiving way. The
 * presenter never touches the screen directly: init registers an anonymous EndedItemsView proxy.
 * The proxy's setters push lists into the adapter and toggle the continue button, and its price
 * and receiving way changes go through observable delegates. Its function properties are handler
 * objects, each built from the proxy. onViewAttached binds the layout, creates the adapter and
 * wires the two buttons to presenter calls, so the setters that touch views depend on it having
 * run first.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import client.ConfigState
import client.GeneratedShopProduct
import client.ReceivingWay
import client.UpdateRequiredAlert
import androidx.core.view.isVisible
import com.github.terrakok.cicerone.Router
import ru.syneren.eshop.AppKodeinAware
import ru.syneren.eshop.StringsFormatter
import ru.syneren.eshop.StringsProvider
import ru.syneren.eshop.binding.ShoppingCartEndedBinding
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.EndedItemsView
import ru.syneren.eshop.presentation.orderCreation.OrderCreationDiscountPresenter
import ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters.EndedItemsAdapter
import ru.syneren.eshop.ui.utils.sheet.BaseBottomSheetView
import ru.napsy.injir.R

class EndedItemsScreen(
    internal val presenter: OrderCreationDiscountPresenter,
    context: Context,
    onCancel: () -> Unit,
    internal val ciceroneRouter: Router
) : BaseBottomSheetView(
    R.layout.shopping_cart_ended_items,
    context,
    onCancel
), AppKodeinAware {

    /**
     * Stays null until onViewAttached, so every use goes through safe calls.
     */
    internal var binding: ShoppingCartEndedBinding? = null

    /** The sheet's texts, as its handlers name them: sheet for the strings, dialog for the prices. */
    internal val sheet: StringsProvider get() = stringsProvider

    internal val dialog: StringsFormatter get() = stringsFormatter

    private lateinit var endedItemsAdapter: EndedItemsAdapter

    /**
     * Every handler and updater below receives this proxy, not the screen, and reaches the screen
     * through its screen property.
     */
    private val viewProxy = object : EndedItemsView {

        override val screen: EndedItemsScreen get() = this@EndedItemsScreen

        override var endedItems: List<GeneratedShopProduct> = emptyList()
            set(endedItems) {
                // The adapter is lateinit, so assigning a list is only valid after onViewAttached
                // has created it.
                endedItemsAdapter.submitList(endedItems)
                field = endedItems
            }

        // Each assignment passes through BaseBottomSheetView.observable, and the update work lives
        // in the object built from the proxy.
        override var endedTotalPrice: Double by BaseBottomSheetView.observable(TotalPriceUpdater(this))

        override var receivingWay: ReceivingWay? by BaseBottomSheetView.observable(DeliveryTitleUpdater(this))

        // Also shows or hides the continue button
        override var isContinueVisible: Boolean = true
            set(value) {
                // Before the layout is bound, binding is null, so only the stored flag changes.
                binding?.continueView?.let { it.isVisible = value }
                field = value
            }

        // These handlers are built once, when the proxy is created, and keep the proxy for their
        // whole life.
        override val navigateTo: (String, ConfigState) -> Unit = OpenProductAction(this)

        override val close: () -> Unit = ClearCartAction(this)

        override val confirm: (() -> Unit) -> Unit = RetryHandler(this)

        override val showUpdateRequiredAlert: (UpdateRequiredAlert) -> Unit = AlertHandler(this)

        // These are getters, so each read forwards to whatever the screen holds at that moment.
        override val uiDispatcher: (() -> Unit) -> Unit get() = this@EndedItemsScreen.uiDispatcher

        override val errorHandler: (UpdateRequiredAlert) -> Unit get() = this@EndedItemsScreen.errorHandler
    }

    init {
        // The presenter is passed through a lambda, and the proxy stands in as its view.
        bindPresenter(viewProxy) { presenter }
    }

    override fun onViewAttached(view: View) {
        binding = ShoppingCartEndedBinding.bind(view)
        endedItemsAdapter = EndedItemsAdapter(presenter)
        binding?.endedItemsView?.adapter = endedItemsAdapter
        val animator = binding?.endedItemsView?.itemAnimator
        (animator as SimpleItemAnimator).supportsChangeAnimations = false
        binding?.continueView?.setOnClickListener {
            presenter.onRetryClicked()
        }
        binding?.backToShoppingCartView?.setOnClickListener {
            presenter.onBackToShoppingCartClicked()
        }
        // The binding, adapter and listeners are all set before the base class handles the attach.
        super.onViewAttached(view)
    }
}
