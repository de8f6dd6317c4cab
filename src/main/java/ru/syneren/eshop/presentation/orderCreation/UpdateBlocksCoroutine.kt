/*
 * Maps the selected receiving way id to a DeliveryMethod by upper-casing its first letter, then
 * refreshes the discount; an id with no matching constant makes valueOf throw.
 */
package ru.syneren.eshop.presentation.orderCreation

import client.DeliveryMethod

internal class UpdateBlocksCoroutine( private val presenter: OrderCreationPresenter) {

    suspend operator fun invoke() {
        val id = DeliveryMethod.valueOf(presenter.blocksState.selectedReceivingWayId.capitalize())
        presenter.updateDiscount(id)
    }
}
