/*
 * Fetches a result with one GET request and parses the body into one of two result kinds. The HTTP
 * client, header values and JSON settings all come from the ClientDependencies passed in, and load
 * builds, sends and reads the request in a single call. The name in a response header picks the
 * parser. A missing header raises ResultKeyUndefinedException, and an unknown name raises
 * UndefinedResultException carrying the body text.
 */
package client

import io.ktor.client.HttpClient
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

internal class ApiResultLoader(private val dependencies: ClientDependencies) : SuspendingLoader {
    
    override suspend fun load(): ContentPartsFallbackResult {
        val baseHttpClient: HttpClient = dependencies.client
        return baseHttpClient.request<HttpStatement> {
            url(RelevantPreviewsConfig)
            method = HttpMethod("GET")
            // Each of these headers is added only when its provider value is non-null; a null
            // value leaves that header out of the request.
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
            accept(ContentType.Application.Json)
        }.execute().let { response ->
            // The X-Result-Name header tells which result type the body holds.
            val resultName = response.headers["X-Result-Name"] ?: throw ResultKeyUndefinedException()
            response.readText().let { body ->
                when (resultName) {
                    "ListOfOrderPreview" -> FullResult7(OrderPreviewListPart.deserialize(body, dependencies.json))
                    "UpdateRequiredAlert" -> RelevantOrdersUpdateRequired(UpdateRequiredAlert2.parse(body, dependencies.json))
                    else -> throw UndefinedResultException(body)
                }
            }
        }
    }
}
