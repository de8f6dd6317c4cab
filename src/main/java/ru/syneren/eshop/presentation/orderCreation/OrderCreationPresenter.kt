/*
 * Drives the order creation form. On first attach it loads the order creation config and restores
 * the saved form state from the DAO. It then reconciles each receiving way's scoped selections
 * with what the config still offers and pushes the result into the selection presenters and the
 * view. Every later edit goes through updateBlocks, which stores the state on the view, and
 * currentOrder reads it back from there, so no state-reading method may run before loading has set
 * it. Submitting validates all fields, then either scrolls to a flagged block or saves the state
 * and sends the order through OrderSubmitter or the view's submit handler.
 */
package ru.syneren.eshop.presentation.orderCreation

import client.ConfigState
import client.DeliveryAddress
import client.DiscountBlock
import client.DiscountParams
import client.DiscountSeparator
import client.GeneratedOrderItem
import client.GeneratedTimeInterval
import client.OrderCreationBlock
import client.GeneratedOrderCreationPayment
import client.PickupAddress2
import client.ReceivingDatesCard
import client.ReceivingDatesItem
import client.findWayById

import kotlinx.coroutines.launch

import org.kodein.di.generic.instance

import ru.syneren.eshop.domain.shoppingCart.DiscountController
import ru.syneren.eshop.domain.shoppingcart.GetOrderCreationConfig
import ru.syneren.eshop.domain.shoppingcart.OrderSubmitter
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.entity.shoppingCart.CartItemBase
import ru.syneren.eshop.entity.shoppingCart.CartUpdate
import ru.syneren.eshop.entity.shoppingCart.PaymentCartItem
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.entity.shoppingCart.receiving.ReceivingTime
import ru.syneren.eshop.entity.shoppingCart.validation.Field
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreation
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.entity.shoppingCart.validation.ScopedState
import ru.syneren.eshop.entity.shoppingCart.validation.ShoppingCartFields
import ru.syneren.eshop.entity.shoppingCart.validation.blocksForWay
import ru.syneren.eshop.presentation.CoroutinePresenter
import ru.syneren.eshop.presentation.orderCreation.groupSelection.OrderCreationGroupPresenter
import ru.syneren.eshop.presentation.orderCreation.groupSelection.ScopedSingleSelection

class OrderCreationPresenter(
    private val shoppingCart: ShoppingCart,
    private val config: ConfigState
) : CoroutinePresenter<OrderCreationView>() {

    /**
     * Order creation config loaded in onFirstViewAttach; it is null until then, and the methods
     * that use !! on it assume loading has finished.
     */
    private var cartState: OrderCreation? = null

    /**
     * Holds blocksState, the block list and the pop-up flags that the methods below read and
     * write.
     */
    override val view: OrderCreationView = OrderCreationViewState(this)

    private val getOrderCreation: GetOrderCreationConfig by instance()

    private val discountController: DiscountController by instance()
    private val shoppingCartController: ShoppingCartController by instance()

    private val orderCreationBlocksStateDao: OrderCreationBlocksStateDao by instance()
    val blockListener: InputListener = OrderContactInput(this)
    val cartListener: InputListener = ContactFieldsListener(this)
    /**
     * The selected way's entry in the current state; applyOrderData writes a changed copy back
     * under that way.
     */
    private val currentOrderData: ScopedState get() = currentOrder.selectedScoped


    /**
     * Each selection below starts with no value and gets its options and selected item from
     * updateBlocks.
     */
    val deliveryZonesPresenter = OrderCreationGroupPresenter(
        null,
        DeliveryZonesGroupSelectedHandler(this),
        this
    )

    val receivingDatesSelection = ScopedSingleSelection<ReceivingDatesCard>(
        null,
        DatePickedHandler(this),
        this
    )

    val pickupPointsPresenter = OrderCreationGroupPresenter(
        null,
        GroupSelectedHandler(this),
        this
    )

    val pickupPointSelection = ScopedSingleSelection<ReceivingDatesItem>(
        null,
        PickupPointSelectedHandler(this),
        this
    )


    val timeSelection = ScopedSingleSelection<ReceivingTime>(
        null,
        DateSelectAction(this),
        this
    )

    val timeIntervalSelection = ScopedSingleSelection<GeneratedTimeInterval>(
        null,
        TimeSelectAction(this),
        this
    )

    /**
     * Sends orders in the presenter's coroutine context; each of the four callbacks wraps this
     * presenter.
     */
    private val orderSubmitter = OrderSubmitter(
        coroutineContext,
        CartCallbackFactory(this),
        ClearCallbacksOnCart(this),
        ClearCallbacksOnOrder(this),
        ApplyCartUpdate(this)
    )

    val router = OrderCreationDiscountPresenter(
        onOrderWithEndedClick = OrderSubmitAction(this),
        config = config,
        coroutineScope = this
    )

    /**
     * Field set shared by the validators below and by the form: onFirstViewAttach loads the config
     * into it, and its pickupPointField and deliveryField are applied when scrolling to blocks.
     */
    val cartModel = ShoppingCartFields()
    val blockListenerRef = CartItemValidator(cartModel)
    val totalListener = ItemStateValidator(cartModel)
    val deliveryPriceFormatter = ItemValidator2(cartModel.deliveryGroup)
    val totalPriceFormatter = ItemValidator2(cartModel.contactGroup)

    var amount: Double = 0.0

    /** The form's state; assigning it updates the selections and the form. */
    var blocksState: OrderCreationBlocksState
        get() = currentOrder
        set(value) = updateBlocks(value)

    // The selected way's scoped data as the selection handlers read, revalidate and apply it.
    val scopedState: ScopedState get() = currentOrderData
    /**
     * Both delegate to private methods, so outside callers revalidate and apply through the same
     * path as the presenter's own edits.
     */
    fun validateScopedState(scoped: ScopedState) = scopedDataForWay(scoped)
    fun applyScopedState(scoped: ScopedState) = applyOrderData(scoped)

    private fun applyOrderData(scoped: ScopedState) {
        // Replaces only the selected way's scoped state, then rebuilds the selections and the view
        // state from the result.
        updateBlocks(currentOrder.withSelectedScoped(scoped))
    }


    // ApplyCartUpdate's names: the changed items go to the discount presenter, then out of the cart.
    internal val cartController = EndedItemsUpdate(this)
    /**
     * The update runs in a launched coroutine, so this returns before the controller has applied
     * it.
     */
    fun applyCartUpdate(update: CartUpdate) = launchCartUpdate(update)

    /**
     * Reads the parameters from the current form state, not from the controller.
     */
    private fun ShoppingCartController.discountParams() = currentOrder.discountParams()

    private fun launchCartUpdate(cartUpdate: CartUpdate) {
        launch {
            shoppingCartController.applyUpdate(cartUpdate)
        }
    }

    /**
     * Returns the index in view.blocks of the first block from cartModel's check whose startTime
     * is above time, or null if there is none; the -1 default matches any block whose startTime is
     * zero or more.
     */
    private fun findBlockIndexByTime(time: Long = -1): Int? {
        val block = cartModel.validatedBlocks(view.blocks, currentOrder).firstOrNull { it.startTime > time }

        return view.blocks.indexOf(block).takeIf { it >= 0 }
    }

    /**
     * Reconciles one way's scoped state with the blocks offered for that way in a cascade: pickup
     * group, then point; delivery group, then zone; then the date, then the time of that date. At
     * each step a stored choice is kept only while its key is still among the rendered options;
     * otherwise defaultSelection() of those options is taken. For example, if the stored pickup
     * group's subtitle is gone, the default group is chosen, and the stored point survives only if
     * that group also lists its title.
     */
    private fun scopedDataForWay(
        scoped: ScopedState,
        wayId: String = currentOrder.selectedReceivingWayId
    ): ScopedState {
        // Before loading, cartState is null, the block list is empty and the pickup and delivery
        // selections all come out null.
        val blocks = cartState?.blocksForWay(wayId).orEmpty()

        val pickupBlock = blocks.filterIsInstance<PickupAddress2>().firstOrNull()

        // a previous selection is kept only while it is still available
        val pickupGroups = pickupBlock?.renderedGroups
        val pickupGroupIds = pickupGroups?.map { it.subtitle }.orEmpty()
        val pickupGroup = pickupBlock
            ?.findRenderedGroup(scoped)
            ?.takeIf { it.subtitle in pickupGroupIds }
            ?: pickupGroups?.defaultSelection()

        val pickupPointIds = pickupGroup?.renderedPoints?.map { it.title }.orEmpty()
        val pickupPoint = pickupGroup
            ?.findPointForScope(scoped)
            ?.takeIf { it.title in pickupPointIds }
            ?: pickupGroup?.renderedPoints?.defaultSelection()

        val pickupAvailableTimes = pickupPoint?.renderedReceivingDates.orEmpty()

        val deliveryAddress = blocks.filterIsInstance<DeliveryAddress>().firstOrNull()
        val deliveryGroups = deliveryAddress?.renderedGroups
        val deliveryGroupIds = deliveryGroups?.map { it.subtitle }.orEmpty()
        val deliveryGroup = deliveryAddress
            ?.findGroup(scoped)
            ?.takeIf { it.subtitle in deliveryGroupIds }
            ?: deliveryGroups?.defaultSelection()

        // Zones are matched by dateLabel, groups by subtitle and points by title, the same keys
        // stored as the selected ids below.
        val deliveryZoneIds = deliveryGroup?.renderedZones?.map { it.dateLabel }.orEmpty()
        val deliveryZone = deliveryGroup
            ?.findZone(scoped)
            ?.takeIf { it.dateLabel in deliveryZoneIds }
            ?: deliveryGroup?.renderedZones?.defaultSelection()

        val deliveryAvailableTimes = deliveryZone?.renderedReceivingDates.orEmpty()
        // Pickup and delivery dates are pooled here, so a stored date survives if either list
        // contains it; updateBlocks instead offers only the pickup point's dates when a point
        // exists.
        val availableTimes = pickupAvailableTimes + deliveryAvailableTimes

        val selectedPickupGroupId = pickupGroup?.subtitle
        val selectedPickupPointId = pickupPoint?.title
        val selectedDeliveryGroupId = deliveryGroup?.subtitle
        val selectedDeliveryZoneId = deliveryZone?.dateLabel

        val selectedDate = scoped.selectedDate
            ?.takeIf { it in availableTimes }
            ?: availableTimes.defaultSelection()

        val generalTimeIntervals = selectedDate
            ?.receivingTimes.orEmpty()

        // The time must belong to the date chosen above, so a new date drops a time it does not
        // offer.
        val selectedInterval = scoped.selectedTime
            ?.takeIf { it in generalTimeIntervals }
            ?: generalTimeIntervals.defaultSelection()

        // Only the six selection fields change; all other scoped fields are copied unchanged.
        return scoped.copy(
            selectedPickupPointsGroupId = selectedPickupGroupId,
            selectedPickupPointId = selectedPickupPointId,
            selectedDeliveryCitiesGroupId = selectedDeliveryGroupId,
            selectedDeliveryCityId = selectedDeliveryZoneId,
            selectedDate = selectedDate,
            selectedTime = selectedInterval
        )
    }

    /**
     * Rebuilds the scoped map with one entry per way id in the loaded config, each reconciled
     * against that way's own blocks; entries for ways not in the config are dropped, and with no
     * config the map is empty.
     */
    private fun withScopedValidators(
        state: OrderCreationBlocksState
    ): OrderCreationBlocksState {
        val availableScopes = cartState
            ?.config
            ?.commonBlocks
            ?.receivingWays
            ?.ways
            ?.map { it.id }
            ?: emptyList()

        val scoped = availableScopes.associateWith { scopeId ->
            scopedDataForWay(
                scoped = state.getScopedForWay(scopeId),
                wayId = scopeId
            )
        }

        // A way that is no longer offered falls back to the first configured way, or to no way ("")
        // when the config has none.
        val selectedReceivingWayId = state.selectedReceivingWayId
            .takeIf { it in availableScopes }
            ?: availableScopes.firstOrNull().orEmpty()

        return state.copy(
            selectedReceivingWayId = selectedReceivingWayId,
            scopedByReceivingWayId = scoped
        )
    }

    /**
     * Builds a payment item only when the payment has a defaultNoActionMethod, copying its id,
     * icon URL and title; a null result makes submitOrder hand the order to the view's submit
     * handler.
     */
    private fun buildOrderCreationBlock(payment: GeneratedOrderCreationPayment): CartItemBase? {
        var item: CartItemBase? = null
        if (payment.defaultNoActionMethod != null) {
            item = PaymentCartItem(
                payment.defaultNoActionMethod!!.id,
                payment.defaultNoActionMethod!!.iconUrl,
                payment.defaultNoActionMethod!!.title
            )
        }

        return item
    }

    private fun getCurrentBlocks(): GeneratedOrderCreationPayment {
        // Throws if called before the config is loaded.
        val way = cartState!!.config.findWayById(currentOrder.selectedReceivingWayId)
        return way.payment
    }

    /**
     * Sets each selection's options and chosen value for the state's selected way, top-down, and
     * stores the state on the view last. It does not call scopedDataForWay, so loaded or
     * way-changed states are passed through withScopedValidators first.
     */
    private fun updateBlocks(state: OrderCreationBlocksState) {
        val scoped = state.selectedScoped

        val blocks = cartState
            ?.blocksForWay(state.selectedReceivingWayId)
            .orEmpty()

        val pickupBlock = blocks.filterIsInstance<PickupAddress2>().firstOrNull()
        val pickupGroups = pickupBlock?.renderedGroups.orEmpty()
        val pickupGroup = pickupBlock?.findRenderedGroup(scoped)

        pickupPointsPresenter.setValues(pickupGroups)
        pickupPointsPresenter.setSelectedValue(pickupGroup)

        val pickupPoints = pickupGroup?.renderedPoints.orEmpty()
        val pickupPoint = pickupGroup?.findPointForScope(scoped)

        pickupPointSelection.setValues(pickupPoints)
        pickupPointSelection.setSelectedValue(pickupPoint)

        val deliveryBlock = blocks.filterIsInstance<DeliveryAddress>().firstOrNull()
        val deliveryGroups = deliveryBlock?.renderedGroups.orEmpty()
        val deliveryGroup = deliveryBlock?.findGroup(scoped)

        deliveryZonesPresenter.setValues(deliveryGroups)
        deliveryZonesPresenter.setSelectedValue(deliveryGroup)

        val deliveryZones = deliveryGroup?.renderedZones.orEmpty()
        val deliveryZone = deliveryGroup?.findZone(scoped)

        // The receiving dates selection is filled with the delivery zones of the chosen group.
        receivingDatesSelection.setValues(deliveryZones)
        receivingDatesSelection.setSelectedValue(deliveryZone)

        // The dates come from the pickup point when one is chosen, otherwise from the delivery
        // zone.
        timeSelection.setValues(
            (pickupPoint?.renderedReceivingDates ?: deliveryZone?.renderedReceivingDates).orEmpty()
        )
        timeSelection.setSelectedValue(scoped.selectedDate)

        timeIntervalSelection.setValues(
            scoped.selectedDate
                ?.receivingTimes
                .orEmpty()
        )
        timeIntervalSelection.setSelectedValue(scoped.selectedTime)

        // Done last: currentOrder reads this value back, so other methods see the new state only
        // after the selections are updated.
        view.blocksState = state
    }

    /**
     * Throws until onFirstViewAttach has stored a state through updateBlocks.
     */
    private val currentOrder: OrderCreationBlocksState
        get() = view.blocksState!!

    /**
     * Closes at most one open pop-up per call, checked in this order, and returns true; with none
     * open the base class decides.
     */
    override fun isBlocking(): Boolean =
        when {
            view.isDeliveryZonesGroupsPopUpShowed -> {
                view.isDeliveryZonesGroupsPopUpShowed = false
                true
            }
            view.isDeliveryZonesPopUpShowed -> {
                view.isDeliveryZonesPopUpShowed = false
                true
            }
            view.isPickupPointsGroupsPopUpShowed -> {
                view.isPickupPointsGroupsPopUpShowed = false
                true
            }
            view.isPickupPointsPopUpShowed -> {
                view.isPickupPointsPopUpShowed = false
                true
            }
            view.isDatesPopUpShowed -> {
                view.isDatesPopUpShowed = false
                true
            }
            view.isTimesPopUpShowed -> {
                view.isTimesPopUpShowed = false
                true
            }
            view.isEndedProductsPopUpShowed -> {
                view.isEndedProductsPopUpShowed = false
                true
            }
            else -> super.isBlocking()
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The config must be in cartState and cartModel before withScopedValidators and
        // updateBlocks read them, and refreshBlocks needs the state that updateBlocks stores on
        // the view.
        launchLoading(cartState != null) {
            cartState = getOrderCreation()
            cartModel.updateConfig(cartState?.config)
            updateBlocks(withScopedValidators(orderCreationBlocksStateDao.load()))
            refreshBlocks()
            view.isLoading = false
        }
    }

    /**
     * Shows the selected way's blocks and starts a discount calculation that may later insert a
     * discount block into them.
     */
    private fun refreshBlocks() {
        val blocks = cartState?.blocksForWay(currentOrder.selectedReceivingWayId) ?: emptyList()
        // A copy: updateDiscount inserts into the view's list, which must not grow the way's own list.
        view.blocks = ArrayList(blocks)
        launch {
            updateDiscount(shoppingCartController.discountParams())
        }
    }

    /**
     * Sends every cart item as product id, quantity and product price to the discount controller;
     * a zero or negative amount leaves the blocks unchanged.
     */
    internal suspend fun updateDiscount(params: DiscountParams) {
        val discount = discountController.calculate(
            shoppingCart.items.map { item ->
                GeneratedOrderItem(item.product.id, item.quantity.toLong(), item.product.price)
            },
            params
        )
        if (discount.amount > 0.0) {
            // the discount block and its separator go before the last two blocks
            view.blocks = view.blocks.also {
                (view.blocks as ArrayList<OrderCreationBlock>).addAll(
                    view.blocks.lastIndex - 1,
                    listOf<OrderCreationBlock>(DiscountBlock(discount), DiscountSeparator)
                )
            }
        }
    }

    /**
     * Marks the pickup point and delivery fields for validation, then scrolls to the first pickup
     * or delivery block of the selected way, passing -1 when the way has neither.
     */
    private fun scrollToFirstInvalidBlock() {
        val blocks = cartState!!.blocksForWay(currentOrder.selectedReceivingWayId)
        val indexOfFirst = blocks.indexOfFirst { it is PickupAddress2 || it is DeliveryAddress }
        updateBlocks(
            currentOrder
                .withValidator(cartModel.pickupPointField)
                .withValidator(cartModel.deliveryField)
        )

        view.indexHandler(indexOfFirst)
    }

    fun showComment() {
        val phone = cartState?.config?.orderPhoneNumber
        // The order phone number goes to the view only when it is present and not blank.
        if (!phone.isNullOrBlank()) {
            view.stringHandler(phone)
        }
    }

    fun saveComment(comment: String) {
        // Only the selected way's comment changes; other ways keep their own scoped state.
        applyOrderData(currentOrderData.copy(comment = comment))
    }

    fun saveDeliveryAddress(id: String, value: String) {
        applyOrderData(currentOrderData.withDeliveryAddressValue(id, value))
    }

    /**
     * Each hide and show method below only sets one pop-up flag on the view; isBlocking clears the
     * same flags.
     */
    fun hideCommentEditor() {
        view.isPickupPointsPopUpShowed = false
    }

    fun hideDeliveryEditor() {
        view.isDeliveryZonesGroupsPopUpShowed = false
    }

    fun hidePaymentEditor() {
        view.isDeliveryZonesPopUpShowed = false
    }

    fun scrollToPrevious() {
        scrollToFirstInvalidBlock()
    }

    /**
     * Marks only the pickup point field and scrolls to the first pickup block; the loop keeps the
     * first match, and index stays -1 when there is none.
     */
    fun selectNextBlock() {
        val blocks = cartState!!.blocksForWay(currentOrder.selectedReceivingWayId)
        var index = -1
        blocks.forEachIndexed { i, block ->
            if (index > -1) return@forEachIndexed
            if (block is PickupAddress2) {
                index = i
            }
        }
        updateBlocks(
            currentOrder
                .withValidator(cartModel.pickupPointField)
        )

        view.indexHandler(index)
    }

    fun scrollToNext() {
        scrollToFirstInvalidBlock()
    }

    fun hideEndedProductsPopUp() {
        view.isEndedProductsPopUpShowed = false
    }

    fun hideValidator() {
        view.isPickupPointsGroupsPopUpShowed = false
    }

    fun submitOrder() {
        // Validation runs first so that findBlockIndexByTime sees the new flags; if it finds a
        // block, the view scrolls there and nothing is sent.
        updateBlocks(currentOrder.validateAll())
        val invalidIndex = findBlockIndexByTime()
        if (invalidIndex != null) {
            view.indexHandler(invalidIndex)
        } else {
            // The state is saved before sending, whether or not the send succeeds.
            orderCreationBlocksStateDao.save(currentOrder)
            val order = currentOrder.toOrderFields(
                view.blocks
            )
            val payment = getCurrentBlocks()
            val paymentItem = buildOrderCreationBlock(payment)

            // With a default no-action method the order goes straight to the submitter with that
            // item; otherwise the view gets the cart, order, payment and config.
            if (paymentItem != null) {
                orderSubmitter.sendOrder(order, paymentItem)
            } else {
                view.submitHandler(shoppingCart, order, payment, config)
            }
        }
    }

    fun hideDeliveryValidator() {
        view.isDatesPopUpShowed = false
    }

    fun hidePaymentValidator() {
        view.isTimesPopUpShowed = false
    }

    fun toggleFreeDelivery() {
        // Flips isReceivingByAnotherPerson in the selected way's scoped state only.
        applyOrderData(
            currentOrderData.copy(
                isReceivingByAnotherPerson = !currentOrderData.isReceivingByAnotherPerson
            )
        )
    }

    fun selectReceivingWay(receivingWayId: String) {
        // The new id is kept only if the config offers it, and refreshBlocks must follow
        // updateBlocks because it reads the way from the stored state.
        val next = withScopedValidators(
            currentOrder.copy(selectedReceivingWayId = receivingWayId)
        )

        updateBlocks(next)
        refreshBlocks()
    }

    fun showDatesPopUp() {
        view.isDatesPopUpShowed = true
    }

    fun showDeliveryEditor() {
        view.isDeliveryZonesGroupsPopUpShowed = true
    }

    fun showPickupPointsPopUp() {
        view.isPickupPointsPopUpShowed = true
    }

    fun showDeliveryValidator() {
        view.isPickupPointsGroupsPopUpShowed = true
    }

    fun showPaymentValidator() {
        view.isTimesPopUpShowed = true
    }

    fun applyValidator(validator: Field<*>) {
        // Marks one field for validation in the current state and redraws the selections.
        updateBlocks(currentOrder.withValidator(validator))
    }

}
