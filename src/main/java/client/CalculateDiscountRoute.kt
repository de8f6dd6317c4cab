/*
 * Sets a Ktor URL builder's encoded path to the order discount calculation endpoint.
 */
package client

import io.ktor.http.URLBuilder

internal object CalculateDiscountRoute : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(receiver: URLBuilder, url: URLBuilder) {
        receiver.encodedPath = "/order/discount/calculate"
    }
}
