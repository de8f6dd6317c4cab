/*
 * Waits one updateInterval, then reloads the items through the presenter's loader and calls
 * notifyOrdersChanged, leaving isLoading untouched so the refresh stays silent.
 */
package ru.syneren.eshop.presentation.platform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class ScheduleUpdateOrdersSilentCoroutine(private val presenter: ShoppingCartPresenter) {
    suspend operator fun CoroutineScope.invoke() {
        // delay is cancellable, so cancelling the coroutine while it waits skips the reload and
        // the notification.
        delay(ShoppingCartPresenter.updateInterval.millisecondsLong)
        presenter.view.items = presenter.loader.load().contentParts
        presenter.notifyOrdersChanged()
    }
}
