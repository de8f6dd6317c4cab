/*
 * Configures the OkHttp-backed Ktor client: HttpSend gets the request interceptor, every request
 * gets the default host and protocol, and error statuses come back as responses instead of being
 * thrown.
 */
package ru.syneren.eshop

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.features.HttpSend
import io.ktor.client.features.defaultRequest

object ClientEngineConfigurator: (HttpClientConfig<OkHttpConfig>) -> Unit {
    override operator fun invoke(p1: HttpClientConfig<OkHttpConfig>) {
        p1.install(HttpSend, FeatureInstaller)
        p1.defaultRequest(HttpClientConfigurator)
        p1.expectSuccess = false
    }
}
