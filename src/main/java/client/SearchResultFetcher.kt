/*
 * Sends the search parameters as a JSON POST and maps the reply to a result type by name. fetch
 * attaches whichever header values are set, plus any cached ETag. It then relies on the
 * X-Result-Name response header to choose the wrapper that parses the body. The ETag cache works
 * in both directions: a 304 reuses the stored body, and any other reply that carries an ETag
 * stores its text under the GeneratedSearch key.
 */
package client

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent

class SearchResultFetcher(private val dependencies: ClientDependencies) : ResultFetcher {

    override suspend fun fetch(path: String, params: SearchParams): ResultBase2 {
        val client = dependencies.client
        val builder = HttpRequestBuilder()
        builder.url(BoardSearchBuilder(builder, this, path, params))
        builder.method = HttpMethod("POST")
        builder.body = TextContent(
            dependencies.json.stringify(
                SearchParams.serializer(),
                params,
            ),
            ContentType.Application.Json,
        )
        // Each header is added only when the provider returns a non-null value, so absent values
        // are left out of the request.
        dependencies.headersProvider.companyKey?.let { builder.header("companyKey", it) }
        dependencies.headersProvider.cityId?.let { builder.header("cityId", it) }
        dependencies.headersProvider.deviceOS?.let { builder.header("deviceOS", it) }
        dependencies.headersProvider.deviceId?.let { builder.header("deviceId", it) }
        dependencies.headersProvider.apiVersion?.let { builder.header("apiVersion", it) }
        dependencies.eTagCache.getETag("GeneratedSearch")?.let { builder.header("ETag", it) }
        builder.accept(ContentType.Application.Json)
        val statement = client.request<HttpStatement>(builder)
        val response = statement.execute()
        // Without a result name the body cannot be dispatched, so the call fails before the body
        // is read.
        val resultName = response.headers["X-Result-Name"] ?: throw ResultKeyUndefinedException()
        val eTag = response.headers["ETag"]
        // 304 means the cached body stored under the returned ETag is still current
        val body = if (response.status.value == 304) {
            // A 304 without an ETag leaves no key to look up the cached body, so the call fails
            // and reports the request URL.
            if (eTag == null) {
                throw NoETagException(response.call.request.url.toString())
            }
            dependencies.eTagCache.getBody(eTag)
        } else {
            val text = response.readText()
            // Only replies that carry an ETag are cached. The text is returned whether or not it
            // was stored.
            eTag?.let { dependencies.eTagCache.put("GeneratedSearch", it, text) }
            text
        }
        // None maps to NotModifiedResult and SearchResultPart maps to PartResult. Any unrecognised
        // name throws with the body attached.
        return when (resultName) {
            "None" -> NotModifiedResult(NoneResultWrapper.decode(body, dependencies.json))
            "UpdateRequiredAlert" -> UpdateRequired3(
                UpdateRequiredAlertWrapper.parse(
                    body,
                    dependencies.json,
                ),
            )

            "SearchResult" -> FullResult2(SearchResultWrapper.parse(body, dependencies.json))
            "SearchResultPart" -> PartResult(AnGeneratedSearchResultPartWrapper.parse(body, dependencies.json))
            else -> throw UndefinedResultException(body)
        }
    }
}
