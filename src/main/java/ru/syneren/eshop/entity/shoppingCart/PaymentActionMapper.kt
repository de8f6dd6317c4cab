/*
 * Picks the payment action from a Payment, checking online, then googlePay, then applePay; the
 * first non-null wins, and none gives null.
 */
package ru.syneren.eshop.entity.shoppingCart

import client.Payment

fun Payment.toPaymentAction(id: Long): PaymentAction? {

    return if (this.online != null) {
        // The id argument is used only by the Google Pay and Apple Pay branches.
        SberAction(
            this.online!!.payUrl,
            this.online!!.successUrl,
            this.online!!.failedUrl
        )
    } else if (this.googlePay != null) {
        GooglePayAction(id, this.googlePay!!)
    } else if (this.applePay != null) {
        ApplePayAction(id, this.applePay!!)
    } else {
        null
    }
}
