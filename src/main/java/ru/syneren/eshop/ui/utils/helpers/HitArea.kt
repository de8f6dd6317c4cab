package ru.syneren.eshop.ui.utils.helpers

import android.view.View

/**
 * Widens the view's touch area by extraPadding pixels on each side, through its parent's touch
 * delegate once the view is laid out (see TouchAreaExpander). A view without a parent view is left
 * as it is.
 */
fun View.setHitArea(extraPadding: Int) {
    val parentView = parent as? View ?: return
    parentView.post(TouchAreaExpander(this, extraPadding, parentView))
}
