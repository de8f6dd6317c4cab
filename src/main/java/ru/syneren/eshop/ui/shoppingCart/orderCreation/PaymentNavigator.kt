/*
 * Opens the payment method screen for an order by packing the four arguments unchanged into
 * PaymentMethodFragment.Args and handing them to the fragment's router.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

import client.ConfigState
import client.GeneratedOrderCreationPayment
import ru.syneren.eshop.entity.shoppingCart.OrderFields
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.shoppingCart.paymentMethods.PaymentMethodFragment

class PaymentNavigator(private val fragment: OrderCreationFragment) : Function4<ShoppingCart, OrderFields, GeneratedOrderCreationPayment, ConfigState, Unit> {
    override fun invoke(shoppingCard: ShoppingCart, orderFields: OrderFields, payment: GeneratedOrderCreationPayment, config: ConfigState) {
        with(fragment) {
            // showOnTop and replaceCurrentScreen are both fixed to true, so every call asks the
            // router for the same placement of the payment screen.
            router.navigateTo(
                FragmentCreatingFeature(
                    PaymentMethodFragment.Args(
                        shoppingCard = shoppingCard,
                        orderFields = orderFields,
                        payment = payment,
                        config = config
                    ),
                    showOnTop = true,
                    replaceCurrentScreen = true
                )
            )
        }
    }
}
