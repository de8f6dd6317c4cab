package ru.syneren.eshop.presentation.orderCreation

import client.GeneratedOrderCreationGroupContract
import client.ReceivingDatesCard
import client.ReceivingDatesItem
import ru.syneren.eshop.entity.shoppingCart.receiving.ReceivingTime

// The order form's selection handlers, in the manner of TimeSelectAction: each puts the chosen
// value into the selected way's scoped state, revalidates the levels below it, applies the result
// and closes its pop-up.

internal class GroupSelectedHandler(private val presenter: OrderCreationPresenter) : (GeneratedOrderCreationGroupContract) -> Unit {
    override fun invoke(group: GeneratedOrderCreationGroupContract) {
        presenter.applyScopedState(presenter.validateScopedState(presenter.scopedState.copy(selectedPickupPointsGroupId = group.subtitle)))
        presenter.view.isPickupPointsGroupsPopUpShowed = false
    }
}

internal class PickupPointSelectedHandler(private val presenter: OrderCreationPresenter) : (ReceivingDatesItem) -> Unit {
    override fun invoke(point: ReceivingDatesItem) {
        presenter.applyScopedState(presenter.validateScopedState(presenter.scopedState.copy(selectedPickupPointId = point.title)))
        presenter.view.isPickupPointsPopUpShowed = false
    }
}

internal class DeliveryZonesGroupSelectedHandler(private val presenter: OrderCreationPresenter) : (GeneratedOrderCreationGroupContract) -> Unit {
    override fun invoke(group: GeneratedOrderCreationGroupContract) {
        presenter.applyScopedState(presenter.validateScopedState(presenter.scopedState.copy(selectedDeliveryCitiesGroupId = group.subtitle)))
        presenter.view.isDeliveryZonesGroupsPopUpShowed = false
        // The courier block has one selector: the city's zones are chosen next, in their pop-up.
        presenter.view.isDeliveryZonesPopUpShowed = true
    }
}

/** The delivery zone's selection (the zones carry the receiving dates). */
internal class DatePickedHandler(private val presenter: OrderCreationPresenter) : (ReceivingDatesCard) -> Unit {
    override fun invoke(zone: ReceivingDatesCard) {
        presenter.applyScopedState(presenter.validateScopedState(presenter.scopedState.copy(selectedDeliveryCityId = zone.dateLabel)))
        presenter.view.isDeliveryZonesPopUpShowed = false
    }
}

internal class DateSelectAction(private val presenter: OrderCreationPresenter) : (ReceivingTime) -> Unit {
    override fun invoke(date: ReceivingTime) {
        presenter.applyScopedState(presenter.validateScopedState(presenter.scopedState.copy(selectedDate = date)))
        presenter.view.isDatesPopUpShowed = false
    }
}

/** Submits the order again once the ended items have been reviewed. */
internal class OrderSubmitAction(private val presenter: OrderCreationPresenter) : () -> Unit {
    override fun invoke() = presenter.submitOrder()
}
