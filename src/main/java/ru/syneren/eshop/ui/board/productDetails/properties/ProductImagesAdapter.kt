/*
 * Shows a fixed list of product attributes as name and value rows in a RecyclerView. Each row is
 * inflated from the attribute item layout, and its holder fills both texts from one
 * ProductAttribute. The list comes only through the constructor, and the adapter has no method to
 * replace it.
 */
package ru.syneren.eshop.ui.board.productDetails.properties

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import client.ProductAttribute
import ru.syneren.eshop.binding.NameValueBinding
import ru.napsy.injir.R

class ProductImagesAdapter(private val attributes: List<ProductAttribute>) :
    RecyclerView.Adapter<ProductImagesAdapter.AttributeViewHolder>() {
    /**
     * The count follows the constructor list, so an empty list shows no rows.
     */
    override fun getItemCount() = attributes.size

    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        holder.bind(attributes[position])
    }

    inner class AttributeViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * The binding is looked up once per holder and reused each time the holder is bound to
         * another position.
         */
        private val binding = NameValueBinding.bind(containerView)
        fun bind(attribute: ProductAttribute) {
            binding.nameText.setText(attribute.title)
            binding.valueText.setText(attribute.value)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return AttributeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.catalog_item_details_attribute_item,
                parent,
                false
            )
        )
    }
}
