/*
 * Sets the URL's encoded path to /order/cards and ignores the second builder.
 */
package client

import io.ktor.http.URLBuilder

internal object OrderCardsUrlBuilder : Function2<URLBuilder, URLBuilder, Unit> {
  override fun invoke(url: URLBuilder, it: URLBuilder) {
    url.encodedPath = "/order/cards"
  }
}
