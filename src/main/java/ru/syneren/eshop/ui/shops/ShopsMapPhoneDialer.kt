/*
 * Starts dialing a shop phone's number from the fragment's context, and does nothing when the
 * context is null.
 */
package ru.syneren.eshop.ui.shops

import client.ShopPhone
import ru.syneren.eshop.startDial

class ShopsMapPhoneDialer(private val fragment: ShopsMapFragment) : Function1<ShopPhone, Unit> {
    override fun invoke(phone: ShopPhone) {
        dialPhone(phone)
    }

    private fun dialPhone(phone: ShopPhone) {
        fragment.context?.startDial(phone.number)
    }
}
