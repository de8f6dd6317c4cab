/*
 * Each call returns a mutable reference bound to the isSendingOrder flag of whatever view the
 * presenter holds at that moment.
 */
package ru.syneren.eshop.presentation.orderCreation

import kotlin.reflect.KMutableProperty0

internal class CartCallbackFactory(private val presenter: OrderCreationPresenter) : () -> KMutableProperty0<Boolean> {

    override fun invoke(): KMutableProperty0<Boolean> = presenter.view::isSendingOrder
}
