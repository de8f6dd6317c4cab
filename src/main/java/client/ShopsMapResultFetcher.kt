/*
 * Loads the shops map over HTTP GET, with no arguments, and maps the reply to an ApiResult2
 * variant. Each non-null provider header is attached, along with any ETag cached under the key
 * GeneratedGetShopsMap. The X-Result-Name header picks the parser. On status 304 the body comes
 * from the ETag cache. Otherwise the body is read from the network and cached only when the reply
 * carries an ETag.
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

internal class ShopsMapResultFetcher(private val dependencies: ClientDependencies) : OrdersLoader {
  override suspend fun load(): ApiResult2 {
    val client: HttpClient = dependencies.client
    val resultStatement: HttpStatement = client.request {
      // The path is fixed by ShopsPathLambda, because this request takes no parameters.
      url(block = ShopsPathLambda)
      method = HttpMethod("GET")
      dependencies.headersProvider.companyKey?.also { header("companyKey", it) }
      dependencies.headersProvider.cityId?.also { header("cityId", it) }
      dependencies.headersProvider.deviceOS?.also { header("deviceOS", it) }
      dependencies.headersProvider.deviceId?.also { header("deviceId", it) }
      dependencies.headersProvider.apiVersion?.also { header("apiVersion", it) }
      dependencies.eTagCache.getETag("GeneratedGetShopsMap")?.also { etag ->
        headers.append("ETag", etag)
      }
      accept(ContentType.Application.Json)
    }
    val httpResponse = resultStatement.execute()
    val resultName = httpResponse.headers["X-Result-Name"]
    // The result name is required, because it alone decides which parser handles the body.
    if (resultName == null) throw ResultKeyUndefinedException()
    val responseEtag = httpResponse.headers["ETag"]
    // 304: the body is served from the cache entry stored under the returned ETag
    val body = if (httpResponse.status.value == 304) {
      // A cached body can only be found by the returned tag, so a 304 without one fails.
      if (responseEtag == null) throw NoETagException(httpResponse.call.request.url.toString())
      dependencies.eTagCache.getBody(responseEtag)
    } else {
      val responseBody: String = httpResponse.readText()
      responseEtag?.also {
        dependencies.eTagCache.put("GeneratedGetShopsMap", responseEtag, responseBody)
      }
      responseBody
    }
    // Unlike the board loader, there is no partial-result branch here, and any other name throws
    // with the body.
    return when (resultName) {
      "ShopsMap" -> FullState3(JsonShoppingPayloadParser.parseInput(body, dependencies.json))
      "UpdateRequiredAlert" -> UpdateRequiredResult2(UpdateRequiredAlert2.parse(body,
          dependencies.json))
      "None" -> NotModifiedDataResult(EmptyResultParser.parse(body, dependencies.json))
      else -> throw UndefinedResultException(body)
    }
  }
}
