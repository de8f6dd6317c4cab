/*
 * Builds the URL for a board request: the class is itself a two-URLBuilder function, so it can be
 * handed to a URL-building call, and when invoked it sets the board path and attaches afterId to
 * the request it captured.
 */
package client

import io.ktor.client.request.parameter
import io.ktor.http.encodeURLQueryComponent

/**
 * Sets the board path for the given id and adds the afterId query parameter.
 */
internal class BoardRequestConfigurer(
    private val request: io.ktor.client.request.HttpRequestBuilder,
    fetcher: BoardResultFetcher,
    private val boardId: String,
    private val afterId: String?,
) : Function2<io.ktor.http.URLBuilder, io.ktor.http.URLBuilder, Unit> {

    fun configure(receiver: io.ktor.http.URLBuilder, it: io.ktor.http.URLBuilder) {
        // Encoding the id keeps it a single path segment, so "a/b" becomes "a%2Fb".
        receiver.encodedPath = "/board/{id}".replace(
            oldValue = "{id}",
            newValue = boardId.encodeURLQueryComponent(),
            ignoreCase = false,
        )
        // Ktor's parameter() adds nothing when the value is null, so a first page carries no
        // afterId.
        request.parameter(key = "afterId", value = afterId)
    }

    /**
     * Matches the URLBuilder.(URLBuilder) -> Unit block shape; p1 is the receiver.
     */
    override fun invoke(p1: io.ktor.http.URLBuilder, p2: io.ktor.http.URLBuilder) {
        return configure(receiver = p1, it = p2)
    }
}
