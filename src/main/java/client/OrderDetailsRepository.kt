/*
 * Fetches order details for a cart with a GET request that uses ETag caching, then maps the
 * response to a BoardResult chosen by the X-Result-Name header. On a 304 the body comes from the
 * cache through the response ETag. Otherwise the body is read and cached under
 * "GeneratedGetOrderDetails" whenever an ETag is returned.
 */
package client

import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

public class OrderDetailsRepository(
	private val `dependencies`: ClientDependencies,
) : GetConfigApi {
	public override suspend fun getConfig(cartId: String): BoardResult {
		val client = `dependencies`.client
		val response = client.request<HttpStatement> {
			url(OrderDetailsRoute(cartId))
			method = HttpMethod("GET")
			// Each provider header is sent only when its value is non-null.
			`dependencies`.headersProvider.companyKey?.let { header("companyKey",
					it) }
			`dependencies`.headersProvider.cityId?.let { header("cityId", it) }
			`dependencies`.headersProvider.deviceOS?.let { header("deviceOS", it) }
			`dependencies`.headersProvider.deviceId?.let { header("deviceId", it) }
			`dependencies`.headersProvider.apiVersion?.let { header("apiVersion",
					it) }
			// Sends the ETag stored under this request's cache key so the server can answer 304.
			`dependencies`.eTagCache.getETag("GeneratedGetOrderDetails")?.let {
					header("ETag",
					it) }
			accept(ContentType.Application.Json)
		}.execute()
		// A missing result name throws before the body is read.
		val resultName = response.headers["X-Result-Name"] ?: throw ResultKeyUndefinedException()
		val etag = response.headers["ETag"]
		val responseBody : String
		// A 304 needs the response ETag to find the cached body, and otherwise throws
		// NoETagException with the request URL.
		if (response.status.value == 304) {
			if (etag == null) throw NoETagException(response.call.request.url.toString())
			responseBody = `dependencies`.eTagCache.getBody(etag)
		} else {
			responseBody = response.readText()
			if (etag != null)
					`dependencies`.eTagCache.put("GeneratedGetOrderDetails", etag,
					responseBody)
		}
		// An unrecognised result name throws UndefinedResultException carrying the body.
		return when (resultName) {
			"UpdateRequiredAlert" -> UpdateRequired6(UpdateRequiredAlert2.parse(responseBody,
					`dependencies`.json))
			"OrderDetails" -> FullResult5(CreatedResultParser().parseCreated(responseBody,
					`dependencies`.json))
			"None" -> NotModifiedResult3(EmptyResultParser.parse(responseBody, `dependencies`.json))
			else -> throw UndefinedResultException(responseBody)
		}
	}
}
