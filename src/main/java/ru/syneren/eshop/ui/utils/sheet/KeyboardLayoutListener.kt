package ru.syneren.eshop.ui.utils.sheet

import android.graphics.Rect
import android.view.ViewTreeObserver

// Pads the content view by the part of the screen hidden below the visible window frame (the soft keyboard).
internal class KeyboardLayoutListener(private val owner: KeyboardPaddingHelper) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val visibleRect = Rect()
        owner.decorView.getWindowVisibleDisplayFrame(visibleRect)
        val screenHeight = owner.decorView.context.resources.displayMetrics.heightPixels
        val keypadHeight = screenHeight - visibleRect.bottom
        if (keypadHeight != 0) {
            if (owner.contentView.paddingBottom != keypadHeight)
                owner.contentView.setPadding(0, 0, 0, keypadHeight)
        } else {
            if (owner.contentView.paddingBottom != 0)
                owner.contentView.setPadding(0, 0, 0, 0)
        }
    }
}
