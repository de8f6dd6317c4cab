/*
 * Flattens a ReceivingTime into one list of ReceivingDate entries in a fixed order: the leading
 * custom strings, then what the work time renders to, then the tailing custom strings.
 */
package client

import ru.syneren.eshop.di.render
import ru.syneren.eshop.entity.shoppingCart.receiving.CustomString
import ru.syneren.eshop.entity.shoppingCart.receiving.ReceivingDate

fun ReceivingTime.toReceivingDates(): List<ReceivingDate> {
    val leadingDates: List<ReceivingDate> = leadingCustomStrings.map { CustomString(it.value) }
    val tailingDates: List<ReceivingDate> = tailingCustomStrings.map { CustomString(it.value) }

    return leadingDates + workTime.render() + tailingDates
}
