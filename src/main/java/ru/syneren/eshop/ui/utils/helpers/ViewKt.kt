package ru.syneren.eshop.ui.utils.helpers

import android.view.View
import android.view.ViewGroup

/**
 * Does nothing and returns null when the parent is missing or not a ViewGroup.
 */
fun View.removeFromLayout() = (parent as? ViewGroup)?.removeView(this)
