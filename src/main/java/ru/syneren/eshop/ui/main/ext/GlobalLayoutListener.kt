/*
 * Recomputes the activity's bottom padding after every global layout pass of the view tree.
 */
package ru.syneren.eshop.ui.main.ext

import android.view.ViewTreeObserver

internal class GlobalLayoutListener(private val outer: MainActivity.MenuHost) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        outer.activity.updateBottomPadding()
    }
}
