/*
 * Image loader for the viewer that has Glide fetch each URL into the given image view, with the
 * request tied to that view.
 */
package ru.syneren.eshop.ui.board.productDetails

import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideImageLoader : com.stfalcon.imageviewer.loader.ImageLoader<String> {

    override fun loadImage(imageView: ImageView, url: String) {
        load(imageView, url)
    }

    private fun load(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
