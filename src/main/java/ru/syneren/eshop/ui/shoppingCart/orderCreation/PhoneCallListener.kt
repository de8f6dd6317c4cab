/*
 * Passes the given phone string to the startDial extension on the fragment's context;
 * requireContext throws when the fragment is detached.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

import ru.syneren.eshop.startDial

class PhoneCallListener(private val fragment: OrderCreationFragment) : Function1<String, Unit> {
    override fun invoke(phone: String) {
        fragment.requireContext().startDial(phone)
    }
}
