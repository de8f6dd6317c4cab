/*
 * URL-building block for search suggestions that sets the path on the receiver and adds the query
 * as parameter q on the held request builder.
 */
package client

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder

internal class SearchQueryBlock(private val builder: HttpRequestBuilder, private val query: String) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(receiver: URLBuilder, it: URLBuilder) = with(receiver) {
        encodedPath = "/board/search/suggestions"
        builder.parameter("q", query)
    }
}
