/*
 * Loads product details with a conditional GET. It sends the client headers and any cached ETag,
 * then takes the body either from the response or, on 304, from the ETag cache. Finally it chooses
 * a result type from the X-Result-Name header and parses the body into it.
 */
package client

import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.statement.readText

class ProductDetailsApiImpl(
    private val dependencies: ClientDependencies,
) : ConfigLoader {

    override suspend fun loadConfig(name: String): ResultUnwrapper {
        //take HttpClient from dependencies
        val client = dependencies.client

        // A fresh builder for each call, so headers never leak between requests.
        val requestBuilder = io.ktor.client.request.HttpRequestBuilder()

        //configure URL and HttpMethod
        requestBuilder.url(
            ProductDetailsUrlBuilder(
                id = name,
            )
        )

        requestBuilder.method = io.ktor.http.HttpMethod(value = "GET")

        // Each header is sent only when the provider has a non-null value.
        dependencies.headersProvider.companyKey?.let { requestBuilder.header(key = "companyKey", value = it) }
        dependencies.headersProvider.cityId?.let { requestBuilder.header(key = "cityId", value = it) }
        dependencies.headersProvider.deviceOS?.let { requestBuilder.header(key = "deviceOS", value = it) }
        dependencies.headersProvider.deviceId?.let { requestBuilder.header(key = "deviceId", value = it) }
        dependencies.headersProvider.apiVersion?.let { requestBuilder.header(key = "apiVersion", value = it) }

        // The cache key is fixed, so get and put here share one slot regardless of name.
        val etagHeader = dependencies.eTagCache.getETag(key = "GeneratedGetProductDetails")
        if (etagHeader != null) {
            requestBuilder.header(key = "ETag", value = etagHeader)
        }

        //configure Accept header
        requestBuilder.accept(io.ktor.http.ContentType.Application.Json)

        //prepare HttpStatement
        val statement = io.ktor.client.statement.HttpStatement(
            builder = requestBuilder,
            client = client,
        )

        //call request
        val response = statement.execute()

        // A missing result-name header fails the call before the body is read or cached.
        val resultName = response.headers
            .get(name = "X-Result-Name")
            ?: throw ResultKeyUndefinedException()
        val etag = response.headers.get(name = "ETag")

        val body: String = when {
            // A 304 has no body, so the text is taken from the cache under the returned ETag;
            // without an ETag the body cannot be recovered, so the call throws NoETagException.
            response.status.value == 304 -> {
                if (etag != null) {
                    dependencies.eTagCache.getBody(etag = etag)
                } else {
                    throw NoETagException(url = "${response.call.request.url}")
                }
            } else -> {
                // The fresh body is cached only when the server sent an ETag, so a later 304 can
                // be served from the cache.
                response.readText().also {
                    if (etag != null) {
                        dependencies.eTagCache.put(key = "GeneratedGetProductDetails", etag = etag, body = it)
                    }
                }
            }
        }

        // The header, not the status, picks the parser. For example, a 200 with "None" still goes
        // to EmptyResultParser, and an unknown name throws with the body attached.
        return when (resultName) {
            "ProductDetails" -> {
                FullState2(
                    result = JsonResponseParser(null).parse(
                        input = body,
                        json = dependencies.json,
                    )
                )
            }
            "None" -> {
                NotModifiedResult4(
                    result = EmptyResultParser.parse(
                        input = body,
                        json = dependencies.json,
                    )
                )
            }
            "UpdateRequiredAlert" -> {
                UpdateRequiredState2(
                    result = UpdateRequiredAlert2.parse(
                        text = body,
                        json = dependencies.json,
                    )
                )
            }
            else -> throw UndefinedResultException(result = body)
        }
    }
}
