/*
 * View contract for the discount step: the presenter writes the delivery type, total price, items
 * and validity, and reads two callbacks, one for going back to the cart and one for field changes.
 */
package ru.syneren.eshop.presentation.orderCreation

import client.ConfigState
import client.DeliveryMethod
import client.GeneratedShopProduct
import ru.syneren.eshop.presentation.PresenterView

interface OrderCreationView2: PresenterView {
    var deliveryType: DeliveryMethod?

    var totalPrice: Double

    var items: List<GeneratedShopProduct>

    val onBackToShoppingCartClicked: () -> Unit

    val onFieldChange: (String, ConfigState) -> Unit

    var isValid: Boolean
}
