/*
 * A ListAdapter of image URLs in which each URL becomes a page built in code as a bare ImageView.
 * Pages are compared by the URL string itself. Each bind loads the image with Glide and sets the
 * tap callback again.
 */
package ru.syneren.eshop.ui.board.productDetails.properties

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The product's image slider: one full-size page per image URL (a null URL gives an empty page).
 * A tap on any page calls onClick.
 */
class CatalogItemSliderAdapter(private val onClick: () -> Unit) :
    androidx.recyclerview.widget.ListAdapter<String?, CatalogItemSliderAdapter.SlideViewHolder>(
        object : DiffUtil.ItemCallback<String?>() {
            /**
             * The URL is the only identity, so two equal URLs in one list count as the same item
             * to DiffUtil.
             */
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        // Matching the parent in both directions makes each page fill the slider; FIT_CENTER keeps
        // the whole image visible inside it.
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return SlideViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        // Glide ties the request to the view, so a new load on a recycled page replaces the
        // earlier one.
        Glide.with(holder.imageView).load(getItem(position)).into(holder.imageView)
        holder.imageView.setOnClickListener { onClick() }
    }

    // Keeps the page typed as an ImageView so binding needs no cast.
    class SlideViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
