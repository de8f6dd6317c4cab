/*
 * Forwards a click on a property value row to its adapter's onItemClick with the holder's current
 * position, and ignores the click when the holder has no position.
 */
package ru.syneren.eshop.ui.board.productDetails.properties

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class PropertyValueClickListener(val holder: PropertyValueAdapter.PropertyValueViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) {
            holder.adapter.onItemClick(position)
        }
    }
}
