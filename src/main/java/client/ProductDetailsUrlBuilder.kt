/*
 * Sets a URLBuilder's encoded path to "/product/details/" followed by the id, encoded as a query
 * component; the second builder argument is ignored.
 */
package client

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLQueryComponent

internal class ProductDetailsUrlBuilder(private val id: String) : (URLBuilder, URLBuilder) -> Unit {
	private fun configureUrl(receiver: URLBuilder, it: URLBuilder) {
		val encodedPath = "/product/details/{id}".replace("{id}",
				id.toString().encodeURLQueryComponent())
		receiver.encodedPath = encodedPath
	}

	public override operator fun invoke(p1: URLBuilder, p2: URLBuilder) {
		configureUrl(p1, p2)
	}
}
