/*
 * Gives a view's offsets within an ancestor by summing the tops up the parent chain.
 */
package ru.syneren.eshop

import android.view.View
import android.view.ViewParent

fun View.getRelativeBottom(parentView: ViewParent): Int {
    return getRelativeTop(parentView) + height
}

fun View.getRelativeTop(parentView: ViewParent): Int {
    val top: Int
    if (parent === parentView) {
        top = this.top
    } else {
        // For example, top 10 inside a parent whose top is 30 in parentView gives 40. If
        // parentView is never reached, the cast fails at the non-View root.
        top = this.top + (parent as View).getRelativeTop(parentView)
    }
    return top
}
