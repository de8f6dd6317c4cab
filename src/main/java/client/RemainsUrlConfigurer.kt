/*
 * Sets the first URLBuilder's encoded path to /remains/ followed by remainsId, encoded with
 * encodeURLQueryComponent. invoke passes both builders to setPath.
 */
package client

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLQueryComponent

internal class RemainsUrlConfigurer(private val remainsId: String) : (URLBuilder, URLBuilder) -> Unit {
    fun setPath(builder: URLBuilder, it: URLBuilder) {
        builder.encodedPath = "/remains/{id}".replace("{id}",
                remainsId.toString().encodeURLQueryComponent())
    }

    public override fun invoke(builder: URLBuilder, it: URLBuilder) {
        setPath(builder, it)
    }
}
