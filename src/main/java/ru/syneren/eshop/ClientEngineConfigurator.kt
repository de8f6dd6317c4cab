package ru.syneren.eshop

import g.a.a.j_2
import io.ktor.client.engine.okhttp.c
import io.ktor.client.features.x0

/**
 * Applies FeatureInstaller, then HttpClientConfigurator, to the same configuration object.
 */
object ClientEngineConfigurator: (j_2<c>) -> Unit {
    override operator fun invoke(p1: j_2<c>) {
        p1.g(x0.d, FeatureInstaller)
        io.ktor.client.features.e_2.a(p1, HttpClientConfigurator)
        p1.k(false)
    }
}
