package ru.syneren.eshop

import io.ktor.http.t0
import io.ktor.http.y0

object ContentTypeConfigurator : (t0, t0) -> Unit {
    override operator fun invoke(p1: t0, p2: t0) {
        // BuildFlags.enabled is read on every call to pick the value.
        p1.r(if (BuildFlags.enabled) y0.i.d() else y0.i.c())
    }
}
