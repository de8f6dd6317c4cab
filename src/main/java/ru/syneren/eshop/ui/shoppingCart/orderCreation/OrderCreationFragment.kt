/*
 * Runs the order-creation screen of the shopping cart, where the presenter drives the view by
 * assigning the properties of OrderCreationView. Each such property is delegated to an observable
 * listener object built with this fragment, so assignments are handled outside this class.
 * onCreateView inflates the layout binding, and onViewCreated then builds the block list adapter
 * and the selection dialog managers, each wired to a sub-presenter of the main presenter. The
 * listener and action objects reach these through the internal require accessors, which only work
 * once onViewCreated has run.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import client.BaseModel
import client.ConfigSerializer
import client.ConfigState
import client.GeneratedOrderCreationPayment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import ru.syneren.eshop.binding.ShoppingCartOrderCreationFragmentBinding
import ru.syneren.eshop.entity.shoppingCart.OrderFields
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter
import ru.syneren.eshop.presentation.orderCreation.OrderCreationView
import ru.syneren.eshop.ui.BaseArgsFragment
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.shoppingCart.ShoppingCartArgsSerializer
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.CartBlockAdapter
import ru.syneren.eshop.ui.shoppingCart.orderCreation.state.StateDiffCallback
import ru.syneren.eshop.ui.shoppingCart.orderCreation.state.StateHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.EndedItemsScreen
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection.CitiesDialog
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection.ReceivingDatesDialog
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection.ReceivingTimesDialog
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection.ShopsDialog
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection.ShopsDialog2
import ru.napsy.injir.R

class OrderCreationFragment : BaseArgsFragment<OrderCreationFragment.Args>(), OrderCreationView {

    override val isBottomMenuVisible: Boolean
        get() = isStateRestored

    /**
     * Launch arguments for this screen, the cart and the config state, and a factory that builds
     * an OrderCreationFragment.
     */
    @Serializable
    data class Args(
        val shoppingCart: ShoppingCart,
        val config: ConfigState
    ) : FragmentFactoryHolder<OrderCreationFragment>(::OrderCreationFragment) {
        companion object {
            /**
             * The builder lambda reads values by position, so the order of the ArgsField list
             * decides the indexes: shoppingCart is it[0] and config is it[1]. Reordering or
             * inserting a field means changing the casts to match.
             */
            fun serializer() = ArgsSerializer<Args>("OrderCreationFragment.Args", listOf(
                ArgsField("shoppingCart", ShoppingCartArgsSerializer) { it.shoppingCart },
                ArgsField("config", ConfigSerializer) { it.config }
            )) { Args(it[0] as ShoppingCart, it[1] as ConfigState) }
        }
    }

    override val upIndicatorRes: Int? = R.drawable.main_back

    override val presenter: OrderCreationPresenter by bindPresenter(PresenterFactory(this))

    private var isStateRestored = false

    /**
     * The setter of each delegated property calls the delegate that observable returns, so the
     * presenter's assignment reaches the listener object passed here rather than this fragment.
     */
    override var isSendingOrder: Boolean by observable(LoadingDialogListener(this))

    override var isLoading: Boolean by observable(ProgressTintListener(this))

    override var isEndedProductsPopUpShowed: Boolean by
        observable(ReadyStateListener(this))

    override var isDeliveryZonesGroupsPopUpShowed: Boolean by observable(ErrorStateListener(this))

    override var isPickupPointsGroupsPopUpShowed: Boolean by observable(CheckoutStateListener(this))

    override var isDeliveryZonesPopUpShowed: Boolean by observable(EmptyStateListener(this))

    override var isPickupPointsPopUpShowed: Boolean by observable(PriceStateListener(this))

    override var isDatesPopUpShowed: Boolean by observable(ButtonStateListener(this))

    override var isTimesPopUpShowed: Boolean by observable(TotalStateListener(this))

    override var blocks: List<BaseModel> by observable(ItemsChangedListener(this))

    override var blocksState: OrderCreationBlocksState? by observable(SelectedItemListener(this))

    /**
     * The lateinit fields below are first assigned in onViewCreated and are rebuilt each time the
     * view is recreated.
     */
    private lateinit var blocksAdapter: CartBlockAdapter

    private lateinit var blocksStateHolder: StateHolder

    private lateinit var deliveryZonesGroupsDialogManager: CitiesDialog

    private lateinit var deliveryZonesDialogManager: ShopsDialog

    private lateinit var pickupPointsGroupsDialogManager: CitiesDialog

    private lateinit var pickupPointsDialogManager: ShopsDialog2

    private lateinit var datesDialogManager: ReceivingDatesDialog

    private lateinit var timesDialogManager: ReceivingTimesDialog

    private lateinit var endedCatalogItemsDialogManager: EndedItemsScreen

    /**
     * Accessors for the listener and action objects. Each reads a lateinit field, so calling one
     * before the first onViewCreated throws UninitializedPropertyAccessException.
     */
    internal fun requireBlocksAdapter() = blocksAdapter
    internal fun requireBlocksStateHolder() = blocksStateHolder
    internal fun requireDeliveryZonesGroupsDialogManager() = deliveryZonesGroupsDialogManager
    internal fun requireDeliveryZonesDialogManager() = deliveryZonesDialogManager
    internal fun requirePickupPointsGroupsDialogManager() = pickupPointsGroupsDialogManager
    internal fun requirePickupPointsDialogManager() = pickupPointsDialogManager
    internal fun requireDatesDialogManager() = datesDialogManager
    internal fun requireTimesDialogManager() = timesDialogManager
    internal fun requireEndedCatalogItemsDialogManager() = endedCatalogItemsDialogManager

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! use must fall
     * inside that window.
     */
    internal var binding: ShoppingCartOrderCreationFragmentBinding? = null

    /**
     * Internal so that objects given this fragment can reach the dialog.
     */
    internal var progressDialog: ProgressDialog? = null

    /**
     * Called with the cart, the order fields, the chosen payment and the config, which are handed
     * to the PaymentNavigator built with this fragment.
     */
    override val onOrderSubmit: (ShoppingCart, OrderFields, GeneratedOrderCreationPayment, ConfigState) -> Unit =
        PaymentNavigator(this)

    override val showDetailsAction: () -> Unit = ShowDetailsAction(this)

    override val showInfoAction: () -> Unit = ShowInfoAction(this)

    override val clearCouponAction: () -> Unit = ClearCouponAction(this)

    override val phoneCallListener: (String) -> Unit = PhoneCallListener(this)

    override val scrollToPositionListener: (Int) -> Unit = ScrollToPositionListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ShoppingCartOrderCreationFragmentBinding.bind(view)
        // The same StateHolder instance goes to the adapter and to its diff callback, so it must
        // exist before either of them is built.
        blocksStateHolder = StateHolder()
        blocksAdapter = CartBlockAdapter(
            presenter,
            blocksStateHolder,
            StateDiffCallback(blocksStateHolder, presenter.blockListenerRef, ItemClassSelector)
        )
        binding!!.blocksView.adapter = blocksAdapter
        (binding!!.blocksView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Each dialog manager pairs one sub-presenter of the main presenter with a callback run on
        // cancel. requireContext is valid here because the fragment is attached while its view is
        // being created.
        deliveryZonesGroupsDialogManager = CitiesDialog(
            presenter = presenter.deliveryZonesPresenter,
            context = requireContext(),
            onCancel = presenter::hideDeliveryEditor
        )
        deliveryZonesDialogManager =
            ShopsDialog(
                presenter = presenter.receivingDatesSelection,
                context = requireContext(),
                onCancel = ApplyCouponAction(this)
            )
        pickupPointsGroupsDialogManager = CitiesDialog(
            presenter = presenter.pickupPointsPresenter,
            context = requireContext(),
            onCancel = PayAction(this)
        )
        pickupPointsDialogManager =
            ShopsDialog2(
                presenter = presenter.pickupPointSelection,
                context = requireContext(),
                onCancel = EditCartAction(this)
            )
        datesDialogManager = ReceivingDatesDialog(
            presenter = presenter.timeSelection,
            context = requireContext(),
            onCancel = SelectAddressAction(this)
        )
        timesDialogManager = ReceivingTimesDialog(
            presenter = presenter.timeIntervalSelection,
            context = requireContext(),
            onCancel = RetryAction(this)
        )
        // Unlike the others, this manager also gets the navigation router of the base fragment.
        endedCatalogItemsDialogManager = EndedItemsScreen(
            presenter = presenter.router,
            context = requireContext(),
            onCancel = presenter::hideEndedProductsPopUp,
            ciceroneRouter = router
        )
    }

    /**
     * Dropping the binding after super releases the view hierarchy. The dialog managers keep the
     * context they were given.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflating before calling super puts this screen's items ahead of anything the superclass
        // adds.
        inflater.inflate(R.menu.shopping_cart_order_creation, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only R.id.call is handled here: it calls presenter.showComment and returns true to
        // consume the event. Any other item falls through to super.
        when (item.itemId) {
            R.id.call -> {
                presenter.showComment()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Exposes the companion's field-list ArgsSerializer as the serializer for Args.
     */
    override val argsSerializer: KSerializer<Args> = Args.serializer()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Without setHasOptionsMenu(true), onCreateOptionsMenu and onOptionsItemSelected are not
        // called for this fragment.
        setHasOptionsMenu(true)
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = ShoppingCartOrderCreationFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

}
