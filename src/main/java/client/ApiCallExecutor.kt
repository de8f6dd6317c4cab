/*
 * Fetches the remains configuration over HTTP and turns the reply into a result chosen by a
 * response header. The GET request to ConfigRemainsRoute asks for JSON and carries whichever
 * identifying headers the headers provider supplies. The X-Result-Name header then picks the
 * parser: "RemainsConfig" decodes into OkResult, "None" parses into RemainsConfigNotFound, and any
 * other value throws.
 */
package client

import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

class ApiCallExecutor(private val dependencies: ClientDependencies): ResultProvider {
    override suspend fun provide(): RemainsConfigResult {
        val call = dependencies.client.request<HttpStatement> {
            url(ConfigRemainsRoute)
            method = HttpMethod("GET")
            // Each header is sent only when its provider value is non-null, so missing values are
            // left out rather than sent empty.
            dependencies.headersProvider.companyKey?.let { header("companyKey", it) }
            dependencies.headersProvider.cityId?.let { header("cityId", it) }
            dependencies.headersProvider.deviceOS?.let { header("deviceOS", it) }
            dependencies.headersProvider.deviceId?.let { header("deviceId", it) }
            dependencies.headersProvider.apiVersion?.let { header("apiVersion", it) }
            accept(ContentType.Application.Json)
        }
        return with(call.execute()){
            // A missing result header throws before the body is read.
            val resultName = headers["X-Result-Name"] ?: throw ResultKeyUndefinedException()
            // The body is read once and reused, either by the chosen parser or as the message of
            // UndefinedResultException.
            val responseBody: String = readText()
            when (resultName) {
                 "RemainsConfig" -> {
                    OkResult(
                        RemainsConfigJsonParser.decode(
                            responseBody,
                            dependencies.json
                        )
                    )
                 }
                "None" -> {
                    RemainsConfigNotFound(EmptyResultParser.parse(responseBody, dependencies.json))
                }
                else -> throw UndefinedResultException(responseBody)
            }
        }
    }
}
