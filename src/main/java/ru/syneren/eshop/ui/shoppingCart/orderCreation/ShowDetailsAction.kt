/*
 * No-argument action that shows the order success toast with the fragment's context;
 * requireContext throws if the fragment is detached.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

import ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.showOrderSuccessToast

class ShowDetailsAction(private val fragment: OrderCreationFragment) : Function0<Unit> {
    override fun invoke() {
        showOrderSuccessToast(fragment.requireContext())
    }
}
