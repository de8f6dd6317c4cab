/*
 * Registers a KeyboardLayoutListener on the decor view's tree observer; init already attaches it,
 * so constructing one starts the padding, and detach stops it.
 */
package ru.syneren.eshop.ui.utils.sheet

import android.view.View
import android.view.ViewTreeObserver

class KeyboardPaddingHelper(internal val decorView: View, internal val contentView: View) {
    private val listener: ViewTreeObserver.OnGlobalLayoutListener = KeyboardLayoutListener(this)

    init {
        attach()
    }

    fun detach() {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    fun attach() {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}
