/*
 * Hides the soft keyboard through InputMethodManager, using the window token of the given view or,
 * with none, of the activity's focused view.
 */
package ru.syneren.eshop.ui

import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.hideKeyboard(view: View?) {
    var windowToken: IBinder? = null
    if (view != null) {
        windowToken = view.windowToken
    } else {
        // Without a view the context is cast to Activity, so any other context throws, and no
        // focused view means nothing is hidden.
        val rootView = (this as Activity).currentFocus
        windowToken = rootView?.windowToken
    }

    if (windowToken != null) {
        val inputMethodManager = ContextCompat.getSystemService(this, InputMethodManager::class.java)

        inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun Fragment.hideKeyboard(view: View? = null) = requireContext().hideKeyboard(view)
