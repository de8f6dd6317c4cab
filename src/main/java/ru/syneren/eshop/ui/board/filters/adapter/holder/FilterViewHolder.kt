/*
 * Common base for filter list rows, exposing the inflated row view as containerView for
 * LayoutContainer.
 */
package ru.syneren.eshop.ui.board.filters.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

abstract class FilterViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer
