/*
 * Runnable that clears the activity's exitPending flag when it runs.
 */
package ru.syneren.eshop.ui.main.ext

class DeferredUpdateRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.exitPending = false
    }
}
