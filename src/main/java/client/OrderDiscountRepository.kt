/*
 * Posts an order discount request as JSON to CalculateDiscountRoute and turns the reply into a
 * result. The body is the request serialized with the shared Json from the dependencies. Optional
 * headers come from the headers provider. The reply's type is chosen from the X-Result-Name
 * response header, not from the HTTP status.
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

class OrderDiscountRepository(private val dependencies: ClientDependencies): ResultLoader2 {
    override suspend fun load(request: GeneratedOrderDiscountRequest): CalculateOrderResponse  {
        return  dependencies.client.request<HttpStatement>{
            // Set request param
            url(CalculateDiscountRoute)

            this.method = HttpMethod("POST")

            // Set request body param
            body = TextContent(
                    dependencies.json.stringify(GeneratedOrderDiscountRequest.serializer(), request),
                    ContentType.Application.Json
            )

            // Each header is sent only when the provider's value is non-null, so absent values are
            // left out rather than sent empty.
            dependencies.headersProvider.companyKey?.let { header("companyKey", it) }
            dependencies.headersProvider.cityId?.let { header("cityId", it) }
            dependencies.headersProvider.deviceOS?.let { header("deviceOS", it) }
            dependencies.headersProvider.deviceId?.let { header("deviceId", it) }
            dependencies.headersProvider.apiVersion?.let { header("apiVersion", it) }

            accept(ContentType.Application.Json)
        }.execute().let{ response ->
            //получаем наименование класса ответа с response.headers
            val resultName = response.headers["X-Result-Name"] ?: throw ResultKeyUndefinedException()
            val text = response.readText()
            // Only OrderDiscountResponse is accepted, and its body is parsed as a single item. Any
            // other name throws UndefinedResultException carrying the raw body text.
            when (resultName){
                "OrderDiscountResponse" ->
                OkResult2(SingleItemJsonParser().parse(text, dependencies.json))
                else -> throw UndefinedResultException(text)
            }
        }
    }
}
