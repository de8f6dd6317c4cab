package ru.syneren.eshop.ui

import client.UpdateRequiredAlert
import ru.syneren.eshop.ui.main.ext.MainActivity

internal class AlertShowingListener(
        private val host: BaseArgsFragment<*>
) : (UpdateRequiredAlert) -> Unit {

    /**
     * The host's r4() result must be a MainActivity, or the cast throws.
     */
    override fun invoke(alert: UpdateRequiredAlert) {
        (host.r4() as MainActivity).errorHandler(alert)
    }
}
