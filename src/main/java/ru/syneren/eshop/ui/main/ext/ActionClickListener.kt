/*
 * Click listener that runs the supplied action; the clicked view may be null.
 */
package ru.syneren.eshop.ui.main.ext

import android.view.View

internal class ActionClickListener(
    @Suppress("UNUSED_PARAMETER")
    activity: MainActivity,
    private val action: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        action()
    }
}
