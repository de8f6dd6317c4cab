/*
 * URL block for order previews: it sets the first builder's path and adds afterId as a query
 * parameter on the captured request builder.
 */
package client

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder

internal class OrderPreviewsBlock(
  private val requestBuilder: HttpRequestBuilder,
  private val afterId: String
) : (URLBuilder, URLBuilder) -> Unit {

  override fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
    urlBuilder.encodedPath = "/order/previews"
    requestBuilder.parameter("afterId", afterId)
  }
}
