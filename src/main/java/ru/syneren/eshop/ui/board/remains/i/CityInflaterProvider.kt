/*
 * Supplies city rows with an inflater built from the parent's context.
 */
package ru.syneren.eshop.ui.board.remains.i

import android.view.LayoutInflater
import android.view.ViewGroup

internal object CityInflaterProvider : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
