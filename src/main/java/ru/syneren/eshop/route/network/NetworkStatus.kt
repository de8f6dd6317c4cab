/*
 * Holds the last two availability readings; next shifts the current one into previous, and
 * onReconnected fires only on an unavailable-to-available step.
 */
package ru.syneren.eshop.route.network

data class NetworkStatus(
    val previousIsAvailable: Boolean,
    val isAvailable: Boolean
) {
    fun next(nextAvailable: Boolean): NetworkStatus {
        return NetworkStatus(isAvailable, nextAvailable)
    }

    inline fun onReconnected(action: () -> Unit) {
        if (!previousIsAvailable && isAvailable) {
            action.invoke()
        }
    }
}
