package ru.syneren.eshop

import g.a.a.m.d_2
import g.a.a.m.l_2

object HttpClientConfigurator : (d_2) -> Unit {
    /**
     * Applies ContentTypeConfigurator first, then sets the base URL with "/api/client/v1"
     * appended.
     */
    override operator fun invoke(p1: d_2) {

        p1.n(ContentTypeConfigurator)
        // A localhost base URL is reached through the emulator's host address.
        l_2.d(p1, "api.shop.example".replace("localhost", "10.0.2.2") + "/api/client/v1")
    }
}
