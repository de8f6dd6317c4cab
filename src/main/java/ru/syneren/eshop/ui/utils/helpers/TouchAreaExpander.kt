package ru.syneren.eshop.ui.utils.helpers

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/**
 * Widens the target's touch area by extraPadding on each side, applied through a TouchDelegate on
 * parentView.
 */
class TouchAreaExpander(
    private val targetView: View,
    private val extraPadding: Int,
    private val parentView: View
) : Runnable {

    override fun run() {
        val touchRect = Rect()
        // Relative to the target's parent and empty before layout, so run must happen after layout
        // with parentView as that parent.
        targetView.getHitRect(touchRect)

        // Increase the touch area
        touchRect.top -= extraPadding
        // With extraPadding 10, rect (20,20,60,60) becomes (10,10,70,70).
        touchRect.left -= extraPadding
        touchRect.right += extraPadding
        touchRect.bottom += extraPadding

        // Set the TouchDelegate on the parent view
        parentView.touchDelegate = TouchDelegate(touchRect, targetView)
    }
}
