/*
 * Sets the receiver builder's encoded path to /shops, replacing any earlier path.
 */
package client

import io.ktor.http.URLBuilder

internal object ShopsPathLambda : (URLBuilder, URLBuilder) -> Unit {
  override operator fun invoke(receiver: URLBuilder, it: URLBuilder) {
    receiver.encodedPath = """/shops"""
  }
}
