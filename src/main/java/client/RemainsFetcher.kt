/*
 * Loads remains for n over HTTP GET and reuses bodies cached under the GeneratedGetRemains key.
 * When the status is exactly 304, it takes the body cached for the response ETag. Any other
 * status, error codes included, has its body read and, if an ETag is present, cached. The result
 * is then chosen by the X-Result-Name header and built by the matching parser.
 */
package client

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

class RemainsFetcher(
  private val dependencies: ClientDependencies,
) : StringFetcher {

  override suspend fun load(n: String): NeResult {
    val client = dependencies.client
    val request = HttpRequestBuilder().apply {
      url(RemainsUrlConfigurer(n))
      method = HttpMethod.Get
      val headers = dependencies.headersProvider
      // Every header whose provider value is null is skipped rather than sent empty.
      headers.companyKey?.let { header("companyKey", it) }
      headers.cityId?.let { header("cityId", it) }
      headers.deviceOS?.let { header("deviceOS", it) }
      headers.deviceId?.let { header("deviceId", it) }
      headers.apiVersion?.let { header("apiVersion", it) }
      
      // When no ETag is stored for this key, the request goes out without an ETag header.
      dependencies.eTagCache.getETag("GeneratedGetRemains")?.let {
        header("ETag", it)
      }
      
      accept(ContentType.Any)
    }
    val response: HttpResponse = client.request<HttpStatement>(request).execute()
    // The missing-header check runs on every status, including 304.
    val resultName = response.headers["X-Result-Name"] 
      ?: throw ResultKeyUndefinedException()
    val etag = response.headers["ETag"]
    val result = if (response.status.value == 304) {
      // Without an ETag there is no cache entry to look up, so the 304 fails and reports the
      // request URL.
      if (etag == null) throw NoETagException(response.call.request.url.toString())
      // Not modified: reuse the body cached under this ETag
      dependencies.eTagCache.getBody(etag)
    } else {
      val body = response.readText()
      if (etag != null) {
        // This overwrites any earlier ETag and body stored for this key.
        dependencies.eTagCache.put("GeneratedGetRemains", etag, body)
      }
      body
    }
    // Any result name other than these three throws and carries the body.
    return when (resultName) {
      "Remains" -> FullAltState(RemainsJsonParser().parse(result, dependencies.json))
      "None" -> NotModifiedFailure(EmptyResultParser.parse(result, dependencies.json))
      "UpdateRequiredAlert" -> UpdateRequiredNotice(UpdateRequiredAlert2.parse(result, dependencies.json))
      else -> throw UndefinedResultException(result)
    }
  }
}
