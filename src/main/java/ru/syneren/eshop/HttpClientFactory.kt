/*
 * Kodein provider that assembles ClientDependencies from four parts: a new Ktor HttpClient on the
 * OkHttp engine configured by ClientEngineConfigurator, a HeadersProvider built from
 * AnalyticsClientInfo of this factory, and the KeyValueStore and Json resolved from the same
 * container, which must bind both.
 */
package ru.syneren.eshop

import android.content.Context
import client.ClientDependencies
import client.HeadersProvider
import client.KeyValueStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.serialization.json.Json
import org.kodein.di.generic.instance

class HttpClientFactory(val module: Context) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>) -> ClientDependencies {
    override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>): ClientDependencies {
        val client = HttpClient(OkHttp, ClientEngineConfigurator)
        val headersProvider = HeadersProvider(AnalyticsClientInfo(this))
        val etagCache: KeyValueStore = p1.instance<KeyValueStore>()
        val json: Json = p1.instance<Json>()
        return ClientDependencies(client, headersProvider, etagCache, json)
    }
}
