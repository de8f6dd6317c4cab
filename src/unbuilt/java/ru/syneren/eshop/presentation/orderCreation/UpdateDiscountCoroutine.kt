/*
 * Refreshes the presenter's discount, passing null instead of a delivery method.
 */
package ru.syneren.eshop.presentation.orderCreation

internal class UpdateDiscountCoroutine(private val presenter: OrderCreationPresenter) {

    suspend operator fun invoke() {
        presenter.updateDiscount(null)
    }
}
