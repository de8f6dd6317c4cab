/*
 * Fragment shortcuts to Anko's dip conversion, which fail when the fragment has no context.
 */
package ru.syneren.eshop.ui

import androidx.fragment.app.Fragment
import org.jetbrains.anko.dip

fun Fragment.dip(px: Float): Int = this.requireContext().dip(px)
fun Fragment.dip(px: Int): Int = this.requireContext().dip(px)
