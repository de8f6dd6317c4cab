/*
 * Fetches the order previews list with an HTTP GET and turns the reply into a ContentPartsResult
 * chosen by the X-Result-Name response header. The request carries whichever headers the headers
 * provider supplies, plus any cached ETag. A 304 reply is answered from the cached body; any other
 * body is stored in the ETag cache when an ETag came back. The body is then parsed by the parser
 * matching the result name, using the shared json instance.
 */
package client

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

class OrderPreviewsListApiImpl(
        private val dependencies: ClientDependencies
) : SuspendingStringLoader {

    override suspend fun fetch(query: String): ContentPartsResult {
        val httpClient = dependencies.client
        val request = HttpRequestBuilder().apply {
            // The URL comes from OrderPreviewsBlock, which is given this builder and the query.
            url(OrderPreviewsBlock(this, query))
            method = HttpMethod("GET")
            // Each header below is added only when the provider returns a non-null value; a null
            // value means the header is omitted.
            val companyKey = dependencies.headersProvider.companyKey
            if (companyKey != null) {
                header("companyKey", companyKey)
            }
            val cityId = dependencies.headersProvider.cityId
            if (cityId != null) {
                header("cityId", cityId)
            }
            val deviceOS = dependencies.headersProvider.deviceOS
            if (deviceOS != null) {
                header("deviceOS", deviceOS)
            }
            val deviceId = dependencies.headersProvider.deviceId
            if (deviceId != null) {
                header("deviceId", deviceId)
            }
            val apiVersion = dependencies.headersProvider.apiVersion
            if (apiVersion != null) {
                header("apiVersion", apiVersion)
            }
            // The cache key is the fixed string GeneratedGetOrderPreviewsList, the same key used
            // when storing below, so the ETag stored by one call is sent on the next.
            dependencies.eTagCache.getETag("GeneratedGetOrderPreviewsList")?.let { header(HttpHeaders.ETag, it) }
            accept(ContentType.Any)
        }
        val httpResponse = httpClient.request<HttpStatement>(request).execute()
        // The result name is read before the status is checked, so even a 304 without
        // X-Result-Name throws ResultKeyUndefinedException.
        val resultName = httpResponse.headers["X-Result-Name"]
                ?: throw ResultKeyUndefinedException()
        val eTag = httpResponse.headers["ETag"]
        // 304 answers are served from the cached body stored under the received ETag
        val rawData = if (httpResponse.status.value == 304) {
            // A 304 without an ETag cannot be matched to a cached body, so NoETagException reports
            // the request URL instead.
            if (eTag == null) {
                throw NoETagException(httpResponse.call.request.url.toString())
            }
            dependencies.eTagCache.getBody(eTag)
        } else {
            val text = httpResponse.readText()
            // Only responses that carry an ETag are cached; any others are returned without being
            // stored.
            if (eTag != null) {
                dependencies.eTagCache.put("GeneratedGetOrderPreviewsList", eTag, text)
            }
            text
        }
        // Example: X-Result-Name "None" parses the body with EmptyResultParser into NotModified6,
        // while an unknown name throws UndefinedResultException carrying the raw body.
        return when (resultName) {
            "UpdateRequiredAlert" -> OrderPreviewsUpdateRequired(
                    UpdateRequiredAlert2.parse(rawData, dependencies.json)
            )

            "OrderPreviewsListPart" -> PartResult3(
                    OrderPreviewsListPart.parse(rawData, dependencies.json)
            )

            "None" -> NotModified6(
                    EmptyResultParser.parse(rawData, dependencies.json)
            )

            "ListOfOrderPreview" -> Full2(
                    OrderPreviewListPart.parse(rawData, dependencies.json)
            )

            else -> throw UndefinedResultException(rawData)
        }
    }

}
