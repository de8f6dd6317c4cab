/*
 * Gives each filter chip fixed sizing: wrap-content width, 35 dp height and 3 dp on each side, so
 * neighbouring chips sit 6 dp apart.
 */
package ru.syneren.eshop.ui.shops.adapters

import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip
import ru.syneren.eshop.ui.shops.views.ShopFilterItemView

class FilterItemViewHolder(itemView: ShopFilterItemView) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            itemView.context.dip(35)
        ).apply {
            rightMargin = itemView.context.dip(3)
            leftMargin = itemView.context.dip(3)
        }
    }
}
