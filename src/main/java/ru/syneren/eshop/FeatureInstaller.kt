package ru.syneren.eshop

import io.ktor.client.features.HttpSend
import ru.syneren.eshop.ui.utils.CurlCommand

object FeatureInstaller : (HttpSend) -> Unit {
    override fun invoke(p1: HttpSend) {
        // Logs every sent request as a curl command.
        p1.intercept { call, _ ->
            App.logger?.debug { CurlCommand(call.request, App.instance).toCurl() }
            // The call is returned unchanged, and the curl text is built only when App.logger is
            // non-null.
            call
        }
    }
}
