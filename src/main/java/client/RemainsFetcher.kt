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
    val client = dependencies.getClient()
    val request = HttpRequestBuilder().apply {
      url(RemainsUrlConfigurer(this@RemainsFetcher, n))
      method = HttpMethod.Get
      val headers = dependencies.getHeadersProvider()
      headers.getCompanyKey()?.let { header("companyKey", it) }
      headers.getCityId()?.let { header("cityId", it) }
      headers.getDeviceOS()?.let { header("deviceOS", it) }
      headers.getDeviceId()?.let { header("deviceId", it) }
      headers.getApiVersion()?.let { header("apiVersion", it) }
      
      // Same key as the save below: "GeneratedGetRemains" links the sent ETag to the stored body.
      dependencies.getETagCache().getETag("GeneratedGetRemains")?.let {
        header("ETag", it)
      }
      
      accept(ContentType.Any)
    }
    val response: HttpResponse = client.request<HttpStatement>(request).execute()
    // Without X-Result-Name the response cannot be dispatched, so it fails before reading the
    // body.
    val resultName = response.headers["X-Result-Name"] 
      ?: throw ResultKeyUndefinedException()
    val etag = response.headers["ETag"]
    val result = if (response.status.value == 304) {
      // A 304 with no ETag leaves no cached body to reuse.
      if (etag == null) throw NoETagException(response.call.request.url.toString())
      // Not modified: reuse the body cached under this ETag
      dependencies.getETagCache().get(etag)
    } else {
      val body = response.readText()
      if (etag != null) {
        // Bodies without an ETag are not cached.
        dependencies.getETagCache().save("GeneratedGetRemains", etag, body)
      }
      body
    }
    // An unmatched result name fails, and the exception carries the raw body.
    return when (resultName) {
      "Remains" -> FullAltState(GeneratedRemains.parse(result, dependencies.getJson()))
      "None" -> NotModifiedFailure(EmptyResultParser.parse(result, dependencies.getJson()))
      "UpdateRequiredAlert" -> UpdateRequiredNotice(UpdateRequiredAlert2.parse(result, dependencies.getJson()))
      else -> throw UndefinedResultException(result)
    }
  }
}
