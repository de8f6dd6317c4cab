/*
 * Sends a payment confirmation for an order token as a JSON POST and maps the reply to a result
 * object chosen by the server's X-Result-Name header. The request is built and executed, and its
 * whole body is read as text. Only then is it dispatched on that header to one of two parsers.
 */
package client

import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent

internal class OrderApiImpl(private val dependencies: ClientDependencies) : OrderApi {
    override suspend fun confirmPayment(companyKey: String, ordertoken: GeneratedOrderToken): ResponseModelResult {
        val client = dependencies.client

        // request<HttpStatement> only prepares the call; nothing is sent until execute below.
        val result = client.request<HttpStatement> {
        url(OrderPaymentRouteConfigurer(companyKey))
        method = HttpMethod("POST")
        body =
                TextContent(
                dependencies.json.stringify(GeneratedOrderTokenSerializer,
                        ordertoken),
                        ContentType.Application.Json)
        // Each header from headersProvider is added only when non-null, so an unset value is left
        // out rather than sent empty.
        val companyKeyHeader = dependencies.headersProvider.companyKey
        if (companyKeyHeader != null)
           header("companyKey", companyKeyHeader)
        val cityIdHeader = dependencies.headersProvider.cityId
        if (cityIdHeader != null)
           header("cityId", cityIdHeader)
        val deviceOSHeader = dependencies.headersProvider.deviceOS
        if (deviceOSHeader != null)
           header("deviceOS", deviceOSHeader)
        val deviceIdHeader = dependencies.headersProvider.deviceId
        if (deviceIdHeader != null)
           header("deviceId", deviceIdHeader)
        val apiVersionHeader = dependencies.headersProvider.apiVersion
        if (apiVersionHeader != null)
           header("apiVersion", apiVersionHeader)
        accept(ContentType.Application.Json)
    }
        val response = result.execute()
        // A reply without this header cannot be mapped, so it fails before the body is read.
        val requestResultName = response.headers["X-Result-Name"]
                ?: throw ResultKeyUndefinedException()
        val requestPayload = response.readText()
        // Example: a header value of "None" yields NotFoundResult2, and "PaymentResponse" yields
        // FullResult6. Any other name throws with the raw body attached.
        return when(requestResultName) {
                        "None" -> NotFoundResult2(EmptyResultParser.parse(requestPayload,
                    dependencies.json))
                        "PaymentResponse" -> FullResult6(ResponseParser().parse(requestPayload,
                    dependencies.json))
                else -> throw UndefinedResultException(requestPayload)
            }
    }

}
