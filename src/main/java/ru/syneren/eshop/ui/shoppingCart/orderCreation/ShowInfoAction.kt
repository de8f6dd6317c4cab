/*
 * No-argument action that shows the order error toast with the fragment's context; requireContext
 * throws when the fragment is detached.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

import ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.showOrderErrorToast

class ShowInfoAction(private val fragment: OrderCreationFragment) : Function0<Unit> {
    override fun invoke() {
        showOrderErrorToast(fragment.requireContext())
    }
}
