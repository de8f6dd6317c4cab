package ru.syneren.eshop.ui.board.productDetails.properties

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The values of a selectable property: a tap on a row (see PropertyValueClickListener) reports
 * the row's position to onItemClick.
 */
class PropertyValueAdapter(val onItemClick: (position: Int) -> Unit) {

    class PropertyValueViewHolder(itemView: View, val adapter: PropertyValueAdapter) :
        RecyclerView.ViewHolder(itemView)
}
