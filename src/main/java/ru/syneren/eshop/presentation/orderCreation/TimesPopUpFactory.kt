package ru.syneren.eshop.presentation.orderCreation

import kotlin.reflect.KMutableProperty0

/**
 * Returns a TimesPopUpProperty over the given view, so callers can read and toggle its
 * isTimesPopUpShowed flag.
 */
internal object TimesPopUpFactory : (OrderCreationView) -> KMutableProperty0<Boolean> {

    override fun invoke(view: OrderCreationView): KMutableProperty0<Boolean> =
        TimesPopUpProperty(view) as KMutableProperty0<Boolean>
}
