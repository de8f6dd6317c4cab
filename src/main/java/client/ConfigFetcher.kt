/*
 * Fetches configuration with an HTTP GET that carries optional identity headers and an ETag-based
 * cache. It then maps the X-Result-Name response header to a typed result. On a 304 the body comes
 * from the cache under the response ETag. Otherwise the body is read from the response and stored
 * for later requests.
 */
package client

import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

class ConfigFetcher(private val dependencies: ClientDependencies): ConfigSource {
    override suspend fun fetch(): ResultHolder2 {
        val response = dependencies.client.request<HttpStatement> {
            url(ConfigPathBuilder())
            method = HttpMethod("GET")
            // Each of these headers is added only when its provider value is non-null.
            dependencies.headersProvider.companyKey?.let {
                header("companyKey", it)
            }
            dependencies.headersProvider.cityId?.let {
                header("cityId", it)
            }
            dependencies.headersProvider.deviceOS?.let {
                header("deviceOS", it)
            }
            dependencies.headersProvider.deviceId?.let {
                header("deviceId", it)
            }
            dependencies.headersProvider.apiVersion?.let {
                header("apiVersion", it)
            }

            // The key "GeneratedGetConfig" must match the key used in the put below, or cached
            // ETags will never be sent.
            dependencies.eTagCache.getETag("GeneratedGetConfig")?.let {
                header("ETag", it)
            }

            accept(ContentType.Application.Json)
        }.execute()

        // This check runs before any body is resolved, so a response without this header throws
        // even on a 304.
        val resultName = response.headers["X-Result-Name"] ?: throw ResultKeyUndefinedException()

        val eTag = response.headers["ETag"]

        // 304 means the cached body for this ETag is still valid
        val body = if (response.status.value == 304) {
            // Without an ETag there is no key for finding the cached body.
            if (eTag == null) throw NoETagException(response.call.request.url.toString())
            dependencies.eTagCache.getBody(eTag)
        } else {
            response.readText().also { body ->
                if (eTag != null) dependencies.eTagCache.put("GeneratedGetConfig", eTag, body)
            }
        }

        // An unrecognised result name throws and carries the body.
        return when(resultName) {
            "Config" -> Full(AnGeneratedConfigWrapper.parse(body, dependencies.json))
            "None" -> NotModified5(EmptyResultParser.parse(body, dependencies.json))
            "UpdateRequiredAlert" -> UpdateRequired7(UpdateRequiredAlert2.parse(body ,dependencies.json))
            else -> throw UndefinedResultException(body)
        }
    }
}
