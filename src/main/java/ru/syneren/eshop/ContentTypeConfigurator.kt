/*
 * Sets the URL scheme from a build flag: HTTPS when BuildFlags.enabled is true, plain HTTP
 * otherwise; the second builder is not read.
 */
package ru.syneren.eshop

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

object ContentTypeConfigurator : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(p1: URLBuilder, p2: URLBuilder) {
        p1.protocol = if (BuildFlags.enabled) URLProtocol.HTTPS else URLProtocol.HTTP
    }
}
