/*
 * Posts an order creation request as JSON and turns the reply into a typed result. The order is
 * serialized with the shared Json instance and sent with optional headers taken from the headers
 * provider. The X-Result-Name response header then picks which parser reads the body text.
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

internal class EventFetcher(private val dependencies: ClientDependencies) : ValueLoader {

    /**
     * Throws ResultKeyUndefinedException when the result header is missing, and
     * UndefinedResultException carrying the body text when the name is not recognised.
     */
    override suspend fun load(order: GeneratedOrderCreate): ResultWrapper2 {
        val client = dependencies.client
        val response = client.request<HttpStatement> {
            url(OrderUrlAppender)
            method = HttpMethod("POST")
            body = TextContent(
                dependencies.json.stringify(GeneratedOrderCreate.serializer(), order),
                ContentType.Application.Json
            )

            // Each header is sent only when its provider value is non-null, so a missing value is
            // left out rather than sent empty.
            with(dependencies.headersProvider) {
                companyKey?.let {
                    header("companyKey", it)
                }
                cityId?.let {
                    header("cityId", it)
                }
                deviceOS?.let {
                    header("deviceOS", it)
                }
                deviceId?.let {
                    header("deviceId", it)
                }
                apiVersion?.let {
                    header("apiVersion", it)
                }
            }
            accept(ContentType.Application.Json)
        }.execute()

        // The X-Result-Name header tells which kind of result the body holds
        val eventName =
            response.headers.get("X-Result-Name") ?: throw ResultKeyUndefinedException()
        // The body is read in full once, before the name is matched, so whichever branch runs
        // parses this same text.
        val eventText = response.readText()

        // Names are matched exactly, including case. For example, a header value of OrderCreated
        // yields a CreatedState that wraps the parsed OrderCreatedState.
        return when (eventName) {
            "UpdateRequiredAlert" -> OrderCreationUpdateRequired(
                UpdateRequiredAlert2.parse(
                    eventText,
                    dependencies.json
                )
            )
            "PriceOrAvailabilityChanged" -> PriceOrAvailabilityChange(
                GeneratedPriceOrAvailabilityChanged.parse(
                    eventText,
                    dependencies.json
                )
            )
            "OrderCreated" -> CreatedState(
                OrderCreatedState.parse(
                    eventText,
                    dependencies.json
                )
            )
            else -> throw UndefinedResultException(eventText)
        }
    }
}
