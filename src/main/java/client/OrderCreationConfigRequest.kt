package client

/**
 * Passes the /order/creation/config path to m on the receiver.
 */
val OrderCreationConfigRequest: io.ktor.http.t0.(io.ktor.http.t0) -> Unit = {
    m("/order/creation/config")
}
