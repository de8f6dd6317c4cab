/*
 * Runnable that starts a presenter load with the argument false.
 */
package ru.syneren.eshop.ui.main.ext

internal class ScheduledLoadRunnable(private val outer: MainActivity.Loader) : Runnable {
    override fun run() {
        outer.activity.presenter.load(false)
    }
}
