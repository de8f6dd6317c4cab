package ru.syneren.eshop.ui

import client.UpdateRequiredAlert
import ru.syneren.eshop.ui.main.ext.MainActivity

internal class AlertShowingListener(
        private val host: BaseArgsFragment<*>
) : (UpdateRequiredAlert) -> Unit {

    /**
     * The host activity must be a MainActivity, or the cast throws.
     */
    override fun invoke(alert: UpdateRequiredAlert) {
        (host.requireActivity() as MainActivity).errorHandler(alert)
    }
}
