package ru.syneren.eshop.ui.utils.helpers

import android.view.View
import android.view.ViewGroup

/**
 * Does nothing and returns null when the parent is missing or not a ViewGroup.
 */
fun View.removeFromLayout() = (parent as? ViewGroup)?.removeView(this)

/**
 * The name the bottom sheets use for removeFromLayout.
 */
fun View.removeFromParent() = removeFromLayout()

/**
 * The same padding on every side of the icon.
 */
fun android.widget.ImageView.setIconPadding(padding: Int) = setPadding(padding, padding, padding, padding)
