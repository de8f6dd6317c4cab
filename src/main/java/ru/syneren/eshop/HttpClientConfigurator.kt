package ru.syneren.eshop

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.host

object HttpClientConfigurator : (HttpRequestBuilder) -> Unit {
    /**
     * The backend's host (and port); a run against a server on this machine sets it, e.g. to
     * "127.0.0.1:8080" (with BuildFlags.enabled false for plain HTTP).
     */
    @Volatile
    var host: String = "api.shop.example"

    /**
     * Applies ContentTypeConfigurator first, then sets the base URL with "/api/client/v1"
     * appended.
     */
    override operator fun invoke(p1: HttpRequestBuilder) {

        p1.url(ContentTypeConfigurator)
        // A localhost base URL is reached through the emulator's host address.
        p1.host = host.replace("localhost", "10.0.2.2") + "/api/client/v1"
    }
}
