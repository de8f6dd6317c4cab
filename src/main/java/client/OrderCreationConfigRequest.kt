/*
 * Sets a URLBuilder's encoded path to the order creation config path.
 */
package client

val OrderCreationConfigRequest: io.ktor.http.URLBuilder.(io.ktor.http.URLBuilder) -> Unit = {
    encodedPath = "/order/creation/config"
}
