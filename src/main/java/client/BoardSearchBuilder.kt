/*
 * Configures a board search request when invoked: it sets the URL path to /board/search and adds
 * afterId to the request as a query parameter.
 */
package client

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder

internal class BoardSearchBuilder(private val request : HttpRequestBuilder,
									fetcher : SearchResultFetcher,
									private val afterId : String,
									params : SearchParams
) : (URLBuilder, URLBuilder) -> Unit {
	override fun invoke(url : URLBuilder, par : URLBuilder) {
		url.encodedPath = "/board/search"
		request.parameter("afterId", afterId)
	}

}
