/*
 * Sets up a banners-section holder once when it is created and refreshes it on each bind. The
 * setup adds padding, item offsets and edge snapping to a horizontal RecyclerView and gives it a
 * BannersAdapter. On each bind, the bind block sizes the banners to the screen width and submits
 * the item's banner list. The offsets and the adapter are captured once and reused by every bind
 * of that holder.
 */
package ru.syneren.eshop.ui.adapters

import android.view.Gravity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

import org.jetbrains.anko.dip

import ru.syneren.eshop.binding.BannersSectionBinding
import ru.syneren.eshop.presentation.board.BaseBoardPresenter
import ru.syneren.eshop.ui.board.banners.BannersAdapter
import ru.syneren.eshop.ui.board.home.snapping.EdgeSnapHelper
import ru.syneren.eshop.ui.utils.decorations.OffsetItemDecoration

internal class BoardBannersAdapterSetup(
    private val presenter: BaseBoardPresenter<*>
) : (AdapterDelegateViewBindingViewHolder<DisplayableBanners, BannersSectionBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<DisplayableBanners, BannersSectionBinding>) {
        // This is the 12dp side padding of the inner list, and it is subtracted twice from the
        // screen width when banners are sized.
        val horizontalOffset = holder.binding.root.context.dip(12)
        // This 4dp offset goes on each side of every banner, and it is taken out of each column's
        // width below.
        val decoOffset = holder.binding.root.context.dip(4)
        val bannersAdapter = BannersAdapter(presenter)

        with(holder.binding.recyclerView) {
            val verticalOffset = context.dip(8)
            setPadding(horizontalOffset, verticalOffset, horizontalOffset, context.dip(8))
            addItemDecoration(OffsetItemDecoration(start = decoOffset, end = decoOffset))
            EdgeSnapHelper(Gravity.START)
                .attachToRecyclerView(this)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = bannersAdapter
        }

        holder.bind {
            // Banners fill the screen width minus the side padding, split into columns
            val width = holder.binding.root.resources.displayMetrics.widthPixels - horizontalOffset * 2
            // For example, a 1080px screen at density 3 gives 1080 - 2*36 = 1008, and two columns
            // give 504 - 2*12 = 480px per banner.
            val itemWidth = width / holder.item.columnsCount.toInt() - decoOffset * 2
            // With a heightRatio of 0.5, the 480px banner is 240px tall, and toInt drops any
            // fraction.
            val itemHeight = (itemWidth * holder.item.heightRatio).toInt()
            // The sizes are set before submitList, so holders bound from this list use them.
            bannersAdapter.itemWidth = itemWidth
            bannersAdapter.itemHeight = itemHeight
            bannersAdapter.submitList(holder.item.model)
        }

    }
}
