/*
 * Builds the order details path for one order id.
 */
package client

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLQueryComponent

class OrderDetailsRoute(private val orderId: String) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(
        builder: URLBuilder,
        it: URLBuilder,
    ) = with(builder) {
        // The id is query-component encoded before it replaces {id}, so characters not allowed
        // there are percent-encoded.
        encodedPath = "/order/details/{id}".replace("{id}", orderId.toString().encodeURLQueryComponent())
    }
}
