/*
 * Loads the order creation config over HTTP, using ETag caching. load builds a GET to
 * OrderCreationConfigRequest, adds whichever provider headers are present and any cached ETag,
 * then picks a parser from the X-Result-Name response header. A 304 reply reuses the cached body
 * stored under the response ETag. Any other reply is read fresh and cached when it carries an
 * ETag.
 */
package client

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod

public class CreationConfigFetcher (private val dependencies: ClientDependencies) : DataSource {
    public suspend override fun load(): ResultBase3 {
        val client: HttpClient = dependencies.client
        val builder: HttpRequestBuilder = HttpRequestBuilder()
        builder.url(OrderCreationConfigRequest)
        builder.method = HttpMethod("GET")
        // Each header is added only when the provider returns non-null, so absent values are left
        // out, not sent empty.
        val key: String? = dependencies.headersProvider.companyKey
        if (key != null) {
            builder.header("companyKey", key)
        }
        val key2: String? = dependencies.headersProvider.cityId
        if (key2 != null) {
            builder.header("cityId", key2)
        }
        val key3: String? = dependencies.headersProvider.deviceOS
        if (key3 != null) {
            builder.header("deviceOS", key3)
        }
        val key4: String? = dependencies.headersProvider.deviceId
        if (key4 != null) {
            builder.header("deviceId", key4)
        }
        val key5: String? = dependencies.headersProvider.apiVersion
        if (key5 != null) {
            builder.header("apiVersion", key5)
        }
        // The stored ETag is looked up under the same key that the put call below uses, so later
        // requests can be answered with 304.
        val eTag: String? = dependencies.eTagCache.getETag("GeneratedGetOrderCreationConfig")
        if (eTag != null) {
            builder.header("ETag", eTag)
        }
        builder.accept(io.ktor.http.ContentType.Application.Json)
        val statement: HttpStatement = HttpStatement(builder, client)
        val response: HttpResponse = statement.execute()
        // A missing X-Result-Name throws before any body is read, even on a 304.
        val resultName: String = response.headers["X-Result-Name"] ?: throw ResultKeyUndefinedException()
        val nextETag = response.headers["ETag"]
        val json: String
        // 304: the body is unchanged, take the cached one for this ETag
        if (response.status.value == 304) {
            // A 304 with no ETag gives no key for the cached body, so it throws with the request
            // URL.
            if (nextETag == null) throw NoETagException(response.call.request.url.toString())
            json = dependencies.eTagCache.getBody(nextETag)
        } else {
            json = response.readText()
            if (nextETag != null) {
                dependencies.eTagCache.put("GeneratedGetOrderCreationConfig", nextETag, json)
            }
        }
        // None maps to NotModified, UpdateRequiredAlert to UpdateRequiredState and
        // OrderCreationConfig to FullResult3. Any other name throws with the raw JSON.
        return when (resultName) {
            "None" -> NotModified(EmptyResultParser.parse(json,
                    dependencies.json))
            "UpdateRequiredAlert" -> UpdateRequiredState(UpdateRequiredAlert2.parse(json,
                    dependencies.json))
            "OrderCreationConfig" -> FullResult3(OrderCreationConfigParser().parse(json,
                    dependencies.json))
            else -> throw UndefinedResultException(json)
        }
    }
}
