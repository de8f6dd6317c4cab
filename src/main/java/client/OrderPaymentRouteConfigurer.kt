/*
 * Returns a URLBuilder block that sets encodedPath to /order/payment/ followed by orderNumber,
 * encoded as a query component.
 */
package client

import io.ktor.http.encodeURLQueryComponent
import io.ktor.http.URLBuilder

internal fun OrderPaymentRouteConfigurer(
        orderNumber: String): URLBuilder.(URLBuilder) -> Unit = {
    encodedPath = ("/order/payment/{orderNumber}".replace("{orderNumber}",
    orderNumber.toString().encodeURLQueryComponent()))
}
