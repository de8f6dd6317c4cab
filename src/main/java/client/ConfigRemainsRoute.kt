/*
 * Sets the first URL builder's encoded path to the helper config remains path.
 */
package client

import io.ktor.http.URLBuilder

object ConfigRemainsRoute : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(
        builder: URLBuilder,
        it: URLBuilder,
    ) = with(builder) {
        encodedPath = "/helper/config/remains"
    }
}
