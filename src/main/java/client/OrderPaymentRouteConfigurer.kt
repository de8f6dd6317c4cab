package client

import io.ktor.http.encodeURLQueryComponent
import io.ktor.http.t0

/**
 * orderNumber is encoded before replacing the placeholder; toString on a String returns it
 * unchanged.
 */
internal fun OrderPaymentRouteConfigurer(
        orderNumber: String): t0.(t0) -> Unit = {
    m("/order/payment/{orderNumber}".replace("{orderNumber}",
    orderNumber.toString().encodeURLQueryComponent()))
}
