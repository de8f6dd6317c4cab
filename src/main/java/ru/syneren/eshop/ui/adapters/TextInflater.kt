/*
 * Returns an inflater built from the parent view's context for text rows.
 */
package ru.syneren.eshop.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object TextInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(viewGroup: ViewGroup): LayoutInflater =
        LayoutInflater.from(viewGroup.context)
}
