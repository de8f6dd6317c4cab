package ru.syneren.eshop.ui

import androidx.fragment.app.Fragment

/** dp to whole pixels (Fragment.dip); throws if not attached. */
fun Fragment.dipInt(value: Int): Int = dip(value)

/** dp to pixels, unrounded, for hairline dividers; throws if not attached. */
fun Fragment.dipFloat(value: Float): Float = value * requireContext().resources.displayMetrics.density
