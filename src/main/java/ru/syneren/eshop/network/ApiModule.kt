package ru.syneren.eshop.network

import client.ApiInjection
import client.HelperApiBinding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

/**
 * Kodein module "api" that pulls in the client bindings and supplies one shared Json instance to
 * them.
 */
val api = Kodein.Module("api") {
    import(ApiInjection.module)

    import(HelperApiBinding.binding)

    bind<Json>() with singleton {
        // Omits properties equal to their defaults when encoding, skips unknown keys when decoding
        // and accepts non-strict JSON such as unquoted strings.
        Json(
            JsonConfiguration.Default.copy(
                encodeDefaults = false,
                ignoreUnknownKeys = true,
                isLenient = true
            )
        )
    }
}
