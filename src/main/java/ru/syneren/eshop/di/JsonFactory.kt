package ru.syneren.eshop.di

import kotlinx.serialization.json.a
import org.kodein.di.g_2
import org.kodein.di.m1.o
import ru.syneren.eshop.route.DeepLinkParser

/**
 * Builds DeepLinkParser with the json instance requested from di by its class.
 */
internal object JsonFactory : (o<out Any>) -> DeepLinkParser {
    override operator fun invoke(di: o<out Any>): DeepLinkParser {
        return DeepLinkParser(
            json = di.c().a(g_2(a::class.java), null)
        )
    }
}
