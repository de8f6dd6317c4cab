/*
 * Holds a conflated network-status state that starts as NetworkStatus(true, true). It exposes that
 * state as a flow, and each flag update publishes the result of next(flag) on the current value.
 */
package ru.syneren.eshop.base

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import ru.syneren.eshop.route.network.NetworkStatus

abstract class ViewStateHolder {

    protected val stateChannel = ConflatedBroadcastChannel(
        NetworkStatus(true, true)
    )
    val stateFlow = stateChannel.asFlow()

    fun updateStateFlag(flag: Boolean) {
        stateChannel.offer(stateChannel.value.next(flag))
    }
}
