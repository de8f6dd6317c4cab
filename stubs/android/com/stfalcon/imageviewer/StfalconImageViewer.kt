// Stand-in for StfalconImageViewer (com.github.stfalcon:StfalconImageViewer, served only by JitPack,
// which is not reachable here): a full-screen gallery of images, one per page, swiped sideways,
// with an overlay view on top. Only the members the app calls.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.imageviewer.loader.ImageLoader

class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    private val dialog = Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    init {
        // This is a plain RecyclerView pager, so unlike the library there is no pinch zoom and no
        // swipe-to-dismiss, only sideways paging.
        val pager = RecyclerView(builder.context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = PageAdapter(builder)
            setBackgroundColor(builder.backgroundColor)
            scrollToPosition(builder.startPosition)
        }
        PagerSnapHelper().attachToRecyclerView(pager)
        val root = FrameLayout(builder.context).apply {
            addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            builder.overlayView?.let { addView(it) }
        }
        dialog.setContentView(root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(builder.backgroundColor))
        if (builder.hiddenStatusBar) dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun show() = dialog.show()

    fun close() = dialog.dismiss()

    /** The context may come nullable (as from a Fragment), like the library's Java-typed parameter. */
    class Builder<T>(context: Context?, val images: List<T>, val imageLoader: ImageLoader<T>) {
        val context: Context = requireNotNull(context)
        internal var hiddenStatusBar = false
        internal var backgroundColor = Color.BLACK
        internal var imageMarginPixels = 0
        internal var startPosition = 0
        internal var overlayView: View? = null

        fun withHiddenStatusBar(value: Boolean) = apply { hiddenStatusBar = value }
        fun withBackgroundColor(color: Int) = apply { backgroundColor = color }
        fun withImageMarginPixels(margin: Int) = apply { imageMarginPixels = margin }
        fun withStartPosition(position: Int) = apply { startPosition = position }
        fun withOverlayView(view: View) = apply { overlayView = view }
        fun build() = StfalconImageViewer(this)
    }

    private class PageAdapter<T>(private val builder: Builder<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .apply { setMargins(builder.imageMarginPixels, 0, builder.imageMarginPixels, 0) }
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            builder.imageLoader.loadImage(holder.itemView as ImageView, builder.images[position])

        override fun getItemCount() = builder.images.size
    }
}
