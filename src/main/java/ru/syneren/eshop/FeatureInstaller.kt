package ru.syneren.eshop

import io.ktor.client.features.x0
import ru.syneren.eshop.ui.utils.CurlCommand

object FeatureInstaller : (x0) -> Unit {
    override fun invoke(p1: x0) {
        // Logs every sent request as a curl command.
        p1.d { call, _ ->
            App.logger?.debug { CurlCommand(call.f(), App.instance).toCurl() }
            // The call is returned unchanged, and the curl text is built only when App.logger is
            // non-null.
            call
        }
    }
}
