/*
 * Sets a URL builder's encoded path to the banner endpoint for one banner id.
 */
package client

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLQueryComponent

class BannerUrlBuilder(private val bannerId: String) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(options: URLBuilder, urlBuilder: URLBuilder) {
        // The id is encoded as a query component before it replaces the placeholder, so reserved
        // characters such as a slash cannot split the path.
        options.encodedPath = "/banner/{id}".replace("{id}", bannerId.toString().encodeURLQueryComponent())
    }
}
