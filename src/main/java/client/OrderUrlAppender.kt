/*
 * Ktor URLBuilder callback that sets the first builder's encoded path to /order and ignores the
 * second argument.
 */
package client

object OrderUrlAppender : (io.ktor.http.URLBuilder, io.ktor.http.URLBuilder) -> Unit {

    fun appendOrderPath(builder: io.ktor.http.URLBuilder, it: io.ktor.http.URLBuilder) {
        builder.encodedPath = "/order"
    }

    override fun invoke(p1: io.ktor.http.URLBuilder, p2: io.ktor.http.URLBuilder) {
        appendOrderPath(p1, p2)
    }
}
