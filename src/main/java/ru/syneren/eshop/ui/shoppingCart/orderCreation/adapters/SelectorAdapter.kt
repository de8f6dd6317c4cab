/*
 * Generic single-choice list: each row shows the text built by format, and the row equal to
 * selectedItem gets a bold font and a visible selectView. Taps call onItemClick with the row's
 * item through SelectorItemClickListener. The adapter never changes selectedItem itself, so the
 * caller must assign it to move the mark. Diffing uses whatever ItemCallback the caller passes in.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ru.syneren.eshop.binding.OrderItemSelectBinding
import ru.napsy.injir.R

class SelectorAdapter<T>(
    internal val onItemClick: (T) -> Unit,
    private val format: (T) -> CharSequence,
    callback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, SelectorAdapter<T>.SelectorViewHolder>(callback) {
    companion object {
        /**
         * Created once and shared by every SelectorAdapter instance; rows that are not selected
         * fall back to the plain SANS_SERIF face.
         */
        private val boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    }

    private fun applyTypeface(view: TextView, isBoldTypeface: Boolean){
        view.typeface = if(isBoldTypeface) boldTypeface else Typeface.SANS_SERIF
    }

    /**
     * Any assignment rebinds all rows through notifyDataSetChanged, so both the old and the new
     * selected rows repaint.
     */
    var selectedItem: T? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: SelectorViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.shopping_cart_order_creation_selector_item, parent, false)
        return SelectorViewHolder(view)
    }


    inner class SelectorViewHolder(override val containerView: View) :
            RecyclerView.ViewHolder(containerView), LayoutContainer{
        private val binding = OrderItemSelectBinding.bind(containerView)

        fun bind(item: T) {
            // Compared with ==, that is equals, so a different but equal object still counts as
            // selected; while selectedItem is null, no non-null item matches.
            val isSelected = item == selectedItem
            applyTypeface(binding.textView, isSelected)
            // Both branches set the visibility because a recycled holder keeps the previous row's
            // state.
            if (isSelected) {
                binding.selectView.visibility = View.VISIBLE
            } else {
                binding.selectView.visibility = View.GONE
            }

            binding.textView.text = format(item)

            containerView.setOnClickListener(SelectorItemClickListener(this@SelectorAdapter, item))
        }
    }
}
