/*
 * Maps a payment-method view to a bound, writable KMutableProperty0 for its
 * isEndedProductsPopupShowed flag, so callers can read or set it through the reference.
 */
package ru.syneren.eshop.presentation.platform

import kotlin.reflect.KMutableProperty0

private object EndedProductsPopupPropertyFactory : (PaymentMethodView) -> KMutableProperty0<Boolean> {
    override fun invoke(view: PaymentMethodView): KMutableProperty0<Boolean> {
        return view::isEndedProductsPopupShowed
    }
}
