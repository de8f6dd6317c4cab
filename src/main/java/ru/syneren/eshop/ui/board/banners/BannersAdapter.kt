/*
 * Adapter for the horizontal banners row. It inflates banner items, sizes each image to itemWidth
 * by itemHeight, loads the preview with Glide and sends clicks to the presenter. Banners are
 * compared by id. The owner must set itemWidth and itemHeight before submitting a list, because
 * each bind copies them into the image's layout params.
 */
package ru.syneren.eshop.ui.board.banners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import client.GeneratedBanner2

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ru.syneren.eshop.binding.BoardItemBinding
import ru.syneren.eshop.presentation.board.BaseBoardPresenter
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.syneren.eshop.ui.board.home.analytics.BannerAnalytics
import ru.napsy.injir.R

class BannersAdapter(private val presenter: BaseBoardPresenter<*>) :
    ListAdapter<GeneratedBanner2, BannersAdapter.BannerViewHolder>(
        LambdaDiffCallback<GeneratedBanner2> { oldItem, newItem -> oldItem.id == newItem.id }
    ) {

    // Both values are zero until the owner sets them, and a bind with zero sizes gives a
    // zero-sized image.
    var itemWidth = 0
    var itemHeight = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.board_banner_item, parent, false))

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class BannerViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private var binding: BoardItemBinding? = BoardItemBinding.bind(containerView)

        fun bind(banner: GeneratedBanner2) {
            binding?.boardImage?.let {
                val layoutParams = it.layoutParams
                layoutParams.width = itemWidth
                layoutParams.height = itemHeight
                it.scaleType = ImageView.ScaleType.FIT_CENTER
            }

            binding?.boardImage?.let {
                Glide.with(it)
                    .load(banner.previewImage)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.main_placeholder_large)
                            .centerInside()
                    )
                    .listener(BannerImageListener(it))
                    .into(it)
            }

            // Only banners that have a deep link or the details flag get a click listener and
            // analytics.
            if (banner.deepLink != null || banner.openDetailsOnClick) {
                containerView.setOnClickListener {
                    presenter.onBannerClick(banner)
                }
                BannerAnalytics.attach(containerView)
            } else {
                // setOnClickListener(null) alone leaves the view clickable, so a recycled view is
                // reset explicitly.
                containerView.setOnClickListener(null)
                containerView.isClickable = false
            }

            val canBeAddedToCart = banner.productsToAddToCart.isNotEmpty()

            // The button is shown only when the banner lists products to add and the presenter
            // allows selection. Its listener is set either way.
            binding?.pushcartButton?.isVisible = canBeAddedToCart && presenter.isSelectionAvailable()
            binding?.pushcartButton?.setOnClickListener {
                presenter.addProducts(banner.productsToAddToCart)
            }
            // A blank title hides the title view, but its text is still set.
            binding?.titleView?.isVisible = banner.title.isNotBlank()
            binding?.titleView?.text = banner.title
        }

    }
}
