/*
 * Shows a list of image URLs as slides. Each holder is a bare ImageView that fills its parent, and
 * bind loads the URL through Glide with a placeholder. A click on a slide hands that same URL back
 * to onSlidePressed.
 */
package ru.syneren.eshop.ui.board.bannerDetails.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

/**
 * The lambda given to the diff callback treats two slides as the same only when their URL strings
 * are equal.
 */
class SlideAdapter(
    private val onSlidePressed: (String) -> Unit
) : ListAdapter<String, SlideAdapter.SlideViewHolder>(
    LambdaDiffCallback<String> { a, b -> a == b }
) {

    override fun onBindViewHolder(holder: SlideAdapter.SlideViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideAdapter.SlideViewHolder {
        // Built in code rather than inflated from a layout. viewType is ignored because every item
        // is the same kind of view.
        val imageView = ImageView(parent.context)
        return SlideViewHolder(imageView)
    }

    inner class SlideViewHolder(val containerView: ImageView)
        : RecyclerView.ViewHolder(containerView) {

        init {
            containerView.scaleType = ImageView.ScaleType.FIT_CENTER
            // MATCH_PARENT in both directions makes each slide take the whole size of the list
            // that holds it.
            containerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        fun bind(pageUrl: String) {
            // Reset on every bind, so a recycled holder reports the URL it now shows and not one
            // it showed earlier.
            containerView.setOnClickListener {
                onSlidePressed.invoke(pageUrl)
            }

            // into() on a reused ImageView replaces any earlier Glide request for it, so a late
            // load cannot land on the wrong slide.
            Glide.with(containerView)
                .load(pageUrl)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.main_placeholder_large)
                        .fitCenter()
                )
                .into(containerView)
        }
    }
}
