/*
 * Fetches the bank card list with a conditional GET and maps the reply to a BankCardsState. The
 * request carries the optional client headers and any ETag cached under "GeneratedGetBankCards". A
 * 304 reuses the cached body for the returned tag, while other replies are read as text and cached
 * when they carry a tag. The X-Result-Name header, not the status, picks the parser.
 */
package client

import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

class BankCardsFetcher(private val dependencies: ClientDependencies): CreateOrderSource {

    override suspend fun fetch(): BankCardsState {
        val response = dependencies.client.request<HttpStatement> {
            url(OrderCardsUrlBuilder)
            method = HttpMethod("GET")
            dependencies.headersProvider.companyKey?.let { header("companyKey", it) }
            dependencies.headersProvider.cityId?.let { header("cityId", it) }
            dependencies.headersProvider.deviceOS?.let { header("deviceOS", it) }
            dependencies.headersProvider.deviceId?.let { header("deviceId", it) }
            dependencies.headersProvider.apiVersion?.let { header("apiVersion", it) }
            dependencies.eTagCache.getETag("GeneratedGetBankCards")?.let { header("ETag", it) }
            accept(ContentType.Any)
        }.execute()

        // Fails before the body is read, since this header alone picks the decoder below.
        val resultName = response.headers["X-Result-Name"] ?: throw ResultKeyUndefinedException()
        val tag = response.headers["ETag"]
        val body = when (response.status.value) {
            // Not modified: the body comes from the cache entry for the returned tag
            304 -> {
                if (tag == null) throw NoETagException(response.call.request.url.toString())
                dependencies.eTagCache.getBody(tag)
            }
            else -> response.readText().apply {
                if (tag != null) {
                    dependencies.eTagCache.put("GeneratedGetBankCards", tag, this)
                }
            }
        }

        // For example, "None" decodes through EmptyResultParser into BankCardsNotModified, and an
        // unknown name throws with the body.
        return when (resultName) {
            "ListOfBankCard" -> FullState4(BankCardListState.decode(body, dependencies.json))
            "None" -> BankCardsNotModified(EmptyResultParser.parse(body, dependencies.json))
            "UpdateRequiredAlert" -> UpdateRequired(UpdateRequiredAlert2.parse(body, dependencies.json))
            else -> throw UndefinedResultException(body)
        }
    }

}
