/*
 * Sets the request path to /config and leaves the second URL builder untouched.
 */
package client

import io.ktor.http.URLBuilder

internal class ConfigPathBuilder : (URLBuilder, URLBuilder) -> Unit {
  override fun invoke(builder: URLBuilder, url: URLBuilder) {
    builder.encodedPath = "/config"
  }
}
