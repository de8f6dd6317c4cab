/*
 * Bundles the HTTP client, header values, ETag cache and Json instance that the fetchers read
 * from.
 */
package client

import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json

class ClientDependencies(
    val client: HttpClient,
    val headersProvider: HeadersProvider,
    val eTagCache: KeyValueStore,
    val json: Json,
)
