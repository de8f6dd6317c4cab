/*
 * Builds OrderCreationPresenter's OrderCreationView: each form property is a viewState delegate
 * with a starting value, and each outcome wraps the matching member of the form, so the presenter
 * sets and calls it as it would the form.
 */
package ru.syneren.eshop.presentation.orderCreation

import client.BaseModel
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import app.bridge.doExactlyOnce4
import ru.syneren.eshop.presentation.RetryablePresenter

/**
 * OrderCreationPresenter's stand-in of the order form: it keeps the form's state for the attached
 * form and forwards the outcomes to it. The form loads (isLoading) until the first config arrives.
 */
internal fun OrderCreationViewState(
    presenter: OrderCreationPresenter
): OrderCreationView = with(presenter) {
    // with(presenter) supplies the outer instance that the inner ViewBindings class needs.
    object : RetryablePresenter<OrderCreationView>.ViewBindings(), OrderCreationView {
        /**
         * Only isLoading starts true; every other flag starts false, blocks starts empty and
         * blocksState starts null.
         */
        override var isLoading by viewState({ it::isLoading }, true)
        override var isSendingOrder by viewState({ it::isSendingOrder }, false)
        override var isEndedProductsPopUpShowed by viewState({ it::isEndedProductsPopUpShowed }, false)
        override var isDeliveryZonesGroupsPopUpShowed by viewState({ it::isDeliveryZonesGroupsPopUpShowed }, false)
        override var isPickupPointsGroupsPopUpShowed by viewState({ it::isPickupPointsGroupsPopUpShowed }, false)
        override var isDeliveryZonesPopUpShowed by viewState({ it::isDeliveryZonesPopUpShowed }, false)
        override var isPickupPointsPopUpShowed by viewState({ it::isPickupPointsPopUpShowed }, false)
        override var isDatesPopUpShowed by viewState({ it::isDatesPopUpShowed }, false)
        override var isTimesPopUpShowed by viewState({ it::isTimesPopUpShowed }, false)
        override var blocks: List<BaseModel> by viewState({ it::blocks }, emptyList())
        override var blocksState: OrderCreationBlocksState? by viewState({ it::blocksState }, null)

        /**
         * The interface's submitHandler and other handler getters return these six members, so
         * wrapping these six covers the handlers too.
         */
        override val onOrderSubmit = doExactlyOnce4 { view: OrderCreationView -> view.onOrderSubmit }
        /**
         * The three no-argument outcomes use oneShotCommand0 with their callback object, and the
         * two one-argument ones below use viewAction1.
         */
        override val showDetailsAction = oneShotCommand0(GetFinishCallback())
        override val showInfoAction = oneShotCommand0(GetBlockCallback())
        override val clearCouponAction = oneShotCommand0(GetCancelCallback())
        override val phoneCallListener = viewAction1(GetMessageHandler())
        override val scrollToPositionListener = viewAction1(ShowIntFunctionFactory)
    }
}
