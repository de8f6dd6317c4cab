/*
 * Fetches a banner over HTTP and turns the reply into a result type chosen by a response header.
 * lookup builds a GET through the shared client, adding each optional header from headersProvider
 * only when it is non-null, plus any ETag stored earlier under the key "GeneratedGetBanner". After
 * the request runs, a 304 reply takes its body from eTagCache, looked up by the ETag the server
 * sent back. Any other reply has its body read, and the body is stored with its ETag so that a
 * later 304 can be served. The X-Result-Name header then selects which parser reads the body.
 */
package client

import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

class BannerRepository(
    private val dependencies: ClientDependencies,
) : AsyncLookup {
    override suspend fun lookup(string: String) : ApiResult {
        val backendClient = dependencies.client
        val httpResponse = backendClient.request<HttpStatement> {
            url(BannerUrlBuilder(string))
            method = HttpMethod("GET")
            dependencies.headersProvider.companyKey?.let { this.header("companyKey", it) }
            dependencies.headersProvider.cityId?.let { this.header("cityId", it) }
            dependencies.headersProvider.deviceOS?.let { this.header("deviceOS", it) }
            dependencies.headersProvider.deviceId?.let { this.header("deviceId", it) }
            dependencies.headersProvider.apiVersion?.let { this.header("apiVersion", it) }
            // The value sent here is only present after an earlier non-304 reply carried an ETag
            // and was stored at the cache write below.
            dependencies.eTagCache.getETag("GeneratedGetBanner")?.let { this.header("ETag", it) }
            this.accept(ContentType.Application.Json)
        }.execute()
        // This check runs before the status is examined, so a reply without X-Result-Name throws
        // even when it is a 304.
        val resultName = httpResponse.headers["X-Result-Name"] ?: throw ResultKeyUndefinedException()
        val eTag = httpResponse.headers["ETag"]
        
        // 304: the body is served from the cache entry stored under the received ETag
        val bodyString = if (httpResponse.status.value == 304) {
            if (eTag == null) {
                // A 304 cannot be served without a key into the cache, so it fails and reports the
                // request URL.
                throw NoETagException(httpResponse.call.request.url.toString())
            } else {
                dependencies.eTagCache.getBody(eTag)
            }
        } else {
            val result = httpResponse.readText()
            if (eTag != null) {
                // The reply is stored only when the server sent an ETag; a reply without one
                // leaves the previous entry in place.
                dependencies.eTagCache.put("GeneratedGetBanner", eTag, result)
            }
            result
        }
        
        // For example, "None" parses the body as an empty result wrapped in NotModified4, and any
        // name not listed throws with the body text.
        return when (resultName) {
            "Banner" -> FullBannerResult(GeneratedBanner.create(bodyString, dependencies.json))
            "None" -> NotModified4(EmptyResultParser.parse(bodyString, dependencies.json))
            "UpdateRequiredAlert" -> UpdateRequired4(UpdateRequiredAlert2.parse(bodyString, dependencies.json))
            else -> throw UndefinedResultException(bodyString)
        }
    }
}
