/*
 * Function object that saves each typed value under its fixed address field key via
 * presenter.saveDeliveryAddress.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter

internal class FieldChangeListener(private val key: String,
                                  private val presenter: OrderCreationPresenter
) : (String) -> Unit
{
    override fun invoke(value: String) {
        presenter.saveDeliveryAddress(key, value)
    }
}
