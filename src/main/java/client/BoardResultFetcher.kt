/*
 * Loads a board over HTTP GET and turns the reply into a BoardResult variant. The request sends
 * each non-null header from the headers provider, plus any ETag cached under the key
 * GeneratedGetBoard. The reply must name its variant in X-Result-Name. A 304 takes its body from
 * the ETag cache, and any other status reads the body and caches it under the returned ETag. The
 * body then goes to the parser that matches the result name.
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

internal class BoardResultFetcher(private val dependencies: ClientDependencies) : DataFetcher {
  override suspend fun fetchData(boardId: String, afterId: String?): BoardResult {
    val client: HttpClient = dependencies.client
    val resultStatement: HttpStatement = client.request {
      // The URL path and query come from the board id and the optional afterId.
      url(BoardRequestConfigurer(this, this@BoardResultFetcher, boardId, afterId))
      method = HttpMethod("GET")
      dependencies.headersProvider.companyKey?.also { header("companyKey", it) }
      dependencies.headersProvider.cityId?.also { header("cityId", it) }
      dependencies.headersProvider.deviceOS?.also { header("deviceOS", it) }
      dependencies.headersProvider.deviceId?.also { header("deviceId", it) }
      dependencies.headersProvider.apiVersion?.also { header("apiVersion", it) }
      dependencies.eTagCache.getETag("GeneratedGetBoard")?.also { etag ->
        headers.append("ETag", etag)
      }
      accept(ContentType.Application.Json)
    }
    val httpResponse = resultStatement.execute()
    val resultName = httpResponse.headers["X-Result-Name"]
    // A reply without a result name fails before any body is read or cached.
    if (resultName == null) throw ResultKeyUndefinedException()
    val responseEtag = httpResponse.headers["ETag"]
    // 304: the body is served from the cache entry stored under the returned ETag
    val body = if (httpResponse.status.value == 304) {
      // A 304 without an ETag has no cache entry to look up, so it fails with the request URL.
      if (responseEtag == null) throw NoETagException(httpResponse.call.request.url.toString())
      dependencies.eTagCache.getBody(responseEtag)
    } else {
      val responseBody: String = httpResponse.readText()
      // Only replies that carry an ETag are cached, so later requests have a tag to send.
      responseEtag?.also {
        dependencies.eTagCache.put("GeneratedGetBoard", responseEtag, responseBody)
      }
      responseBody
    }
    // An unknown result name fails with the raw body attached.
    return when (resultName) {
      "BoardPart" -> PartResult2(ResultDecoder().decode(body, dependencies.json))
      "Board" -> FullResultState(ResultJsonParser.decode(body, dependencies.json))
      "UpdateRequiredAlert" -> UpdateRequired6(UpdateRequiredAlert2.parse(body, dependencies.json))
      "None" -> NotModifiedResult5(EmptyResultParser.parse(body, dependencies.json))
      else -> throw UndefinedResultException(body)
    }
  }
}
