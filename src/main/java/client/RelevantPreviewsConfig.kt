/*
 * A URLBuilder callback that sets the encoded path to /order/previews/relevant and leaves its
 * second builder unused.
 */
package client

import io.ktor.http.URLBuilder

object RelevantPreviewsConfig : (URLBuilder, URLBuilder) -> Unit {
    fun configureRelevantPath(builder: URLBuilder, it: URLBuilder) {
        builder.encodedPath = "/order/previews/relevant"
    }

    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        configureRelevantPath(builder, it)
    }
}
