/*
 * Builds a single curl command line from a Ktor client request, so that the request can be
 * replayed from a shell. The constructor takes a snapshot of the URL, method, headers, content
 * type and text body. toCurl then joins them with spaces, leaving out any header whose name is in
 * ignoreHeaders.
 */
package ru.syneren.eshop.ui.utils

import io.ktor.http.content.TextContent
import java.util.LinkedList

class CurlCommand(request: io.ktor.client.request.HttpRequest, private val ignoreHeaders: List<String>) {

    private val url = request.url.toString()
    private val method = request.method.value

    private val headers = LinkedList<HttpHeader>()

    private var contentType: String? = null
    private var body: String? = null

    init {
        val requestBody = request.content
        if(requestBody.contentType != null) {
            contentType = requestBody.contentType.toString()
            // The body is read only when the content is TextContent, and only when it has a
            // content type; any other content leaves body null, so no -d argument is emitted.
            body = (requestBody as? TextContent)?.text
        }

        // Only the first value of each header is kept, so a header with several values appears
        // once with its first value.
        request.headers.forEach { key, value ->
            headers.add(HttpHeader(key, value[0]))
        }
    }

    /**
     * Names are compared exactly and case-sensitively, so "content-type" does not count as
     * "Content-Type".
     */
    private fun hasHeader(name: String, headers: List<HttpHeader>): Boolean {
        headers.forEach {
            if(it.name == name)
                return true
        }
        return false
    }

    fun toCurl(): String = mutableListOf<String>().apply {
        add("curl")
        add("-X ${method.toUpperCase()}")
        add("\"$url\"")

        headers.forEach {
            if(!ignoreHeaders.contains(it.name)) {
                add("-H \"${it.name}:${it.value}\"")
            }
        }

        // The body's content type is added as a header only when no header already has that exact
        // name and the name is not ignored, so the header never appears twice.
        contentType?.let { contentType ->
            if(!hasHeader("Content-Type", headers)) {
                if(!ignoreHeaders.contains("Content-Type")) {
                    add("-H \"Content-Type:$contentType\"")
                }
            }
        }

        // The body is wrapped in single quotes, with any single quote inside it escaped.
        body?.let { body ->
            add("-d '${body.replace("'", "'\\''")}'")
        }
    }.joinToString(separator = " ")

    companion object
}
