/*
 * Fetches a product for n with an HTTP GET and keeps an ETag cache under the GeneratedGetProduct
 * key. On a 304, it replays the cached body for the returned ETag. On any other status, it reads
 * the body and stores it when an ETag came back. The X-Result-Name header then picks which parser
 * turns the body into a product, a not-modified result or an update-required status.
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

class ProductFetcher(
  private val dependencies: ClientDependencies,
) : StringLoader {

  override suspend fun load(n: String): ProductResult {
    val client = dependencies.client
    val request = HttpRequestBuilder().apply {
      url(ProductUrlConfigurer(n))
      method = HttpMethod.Get
      val headers = dependencies.headersProvider
      // Each of these headers is added only when the provider's value is non-null.
      headers.companyKey?.let { header("companyKey", it) }
      headers.cityId?.let { header("cityId", it) }
      headers.deviceOS?.let { header("deviceOS", it) }
      headers.deviceId?.let { header("deviceId", it) }
      headers.apiVersion?.let { header("apiVersion", it) }
      
      // Sends the ETag stored after the last full response, if there is one.
      dependencies.eTagCache.getETag("GeneratedGetProduct")?.let {
        header("ETag", it)
      }
      
      accept(ContentType.Any)
    }
    val response: HttpResponse = client.request<HttpStatement>(request).execute()
    // This header is read before the status check, so a response without it fails even on 304.
    val resultName = response.headers["X-Result-Name"] 
      ?: throw ResultKeyUndefinedException()
    val etag = response.headers["ETag"]
    val result = if (response.status.value == 304) {
      // A 304 with no ETag cannot be matched to any cached body, so it fails and reports the
      // request URL.
      if (etag == null) throw NoETagException(response.call.request.url.toString())
      // Not modified: reuse the body cached under this ETag
      dependencies.eTagCache.getBody(etag)
    } else {
      val body = response.readText()
      if (etag != null) {
        dependencies.eTagCache.put("GeneratedGetProduct", etag, body)
      }
      body
    }
    // Any other result name throws with the body, whether that body came from the cache or the
    // network.
    return when (resultName) {
      "Product" -> FullState(ProductParser().parseProduct(result, dependencies.json))
      "None" -> NotModifiedResult2(EmptyResultParser.parse(result, dependencies.json))
      "UpdateRequiredAlert" -> UpdateRequiredStatus(UpdateRequiredAlert2.parse(result, dependencies.json))
      else -> throw UndefinedResultException(result)
    }
  }
}
