/*
 * Publishes the device's connectivity once, at construction, as the first state of the view-state
 * holder.
 */
package ru.syneren.eshop.cache

import android.content.Context
import android.net.ConnectivityManager
import ru.syneren.eshop.base.ViewStateHolder
import ru.syneren.eshop.route.network.NetworkStatus

class ConnectivityStore(applicationContext: Context) : ViewStateHolder() {
    init {
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // False when there is no active network, and no callback is registered, so later changes
        // are not reflected.
        val connected = activeNetworkInfo != null && activeNetworkInfo.isConnected

        stateChannel.offer(NetworkStatus(true, connected))
    }
}
