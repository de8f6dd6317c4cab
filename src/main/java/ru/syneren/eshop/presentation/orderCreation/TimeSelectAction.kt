/*
 * Handles a chosen time interval: it copies the presenter's scoped state with the new time,
 * validates that copy, applies the validated result and only then hides the times pop-up.
 */
package ru.syneren.eshop.presentation.orderCreation

import client.GeneratedTimeInterval

internal class TimeSelectAction(private val presenter: OrderCreationPresenter) : (GeneratedTimeInterval) -> Unit {

    override fun invoke(time: GeneratedTimeInterval) {
        onTimeSelected(time)
    }

    fun onTimeSelected(time: GeneratedTimeInterval) {
        val scoped = presenter.scopedState.copy(selectedTime = time)
        val validated = presenter.validateScopedState(scoped)
        presenter.applyScopedState(validated)
        presenter.view.isTimesPopUpShowed = false
    }
}
