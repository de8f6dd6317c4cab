/*
 * Loads board search suggestions over HTTP with ETag caching and maps the response to a
 * ResultWrapper. loadEvent sends a GET with optional client headers and the cached ETag for this
 * endpoint, then reads the X-Result-Name header to pick a parser. A 304 response takes its body
 * from eTagCache; any other body is read and, when an ETag header came back, stored under the
 * endpoint key before parsing.
 */
package client

import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

public class BoardSearchSuggestionsFetcher(
  private val dependencies: ClientDependencies
) : ResultLoader {
  /**
   * Sends the query as the "q" parameter of /board/search/suggestions (SearchQueryBlock).
   */
  override suspend fun loadEvent(query: String): ResultWrapper {
    val client = dependencies.client
    val response = client.request<HttpStatement> {
      url(SearchQueryBlock(this, query))
      method = HttpMethod("GET")
      // Each header is sent only when its provider value is non-null.
      dependencies.headersProvider.companyKey?.let { value -> header("companyKey", value) }
      dependencies.headersProvider.cityId?.let { value -> header("cityId", value) }
      dependencies.headersProvider.deviceOS?.let { value -> header("deviceOS", value) }
      dependencies.headersProvider.deviceId?.let { value -> header("deviceId", value) }
      dependencies.headersProvider.apiVersion?.let { value -> header("apiVersion", value) }
      // Sends the last stored ETag for this endpoint key, so that a 304 reply can reuse the cached
      // body.
      dependencies.eTagCache.getETag("GeneratedGetBoardSearchSuggestions")?.let { eTag ->
      header("ETag", eTag)
      }
      accept(ContentType.Application.Json)
	  }.execute()
    // The result name selects the parser below; a missing header aborts before the body is read.
    val resultName = response.headers["X-Result-Name"] ?: throw ResultKeyUndefinedException()
    val eTagLocal = response.headers["ETag"]
    val eTag = if(response.status.value == 304) {
      // Not modified: the body comes from the cache entry of this ETag
      if(eTagLocal == null) throw NoETagException(response.call.request.url.toString())
      dependencies.eTagCache.getBody(eTagLocal)
    } else {
	  val body = response.readText()
      if(eTagLocal != null) {
        dependencies.eTagCache.put("GeneratedGetBoardSearchSuggestions", eTagLocal, body)
  	  }
      body
    }
    // Unknown result names throw UndefinedResultException carrying the raw body text.
    return when(resultName) {
      "ListOfBoardSearchSuggestion" ->
	      FullResult(ListJsonParser().parse(eTag, dependencies.json))
      "None" ->
	      NotFoundResult(EmptyResultParser.parse(eTag, dependencies.json))
      "UpdateRequiredAlert" ->
	      UpdateRequiredResult(UpdateRequiredAlert2.parse(eTag, dependencies.json))
      else -> throw UndefinedResultException(eTag)
	  }
  }
}
