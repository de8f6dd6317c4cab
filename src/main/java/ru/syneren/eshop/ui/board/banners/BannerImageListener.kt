/*
 * Glide listener that paints the banner image view's background white once an image has loaded.
 * When a load fails, the view is left unchanged.
 */
package ru.syneren.eshop.ui.board.banners

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BannerImageListener(private val imageView: ImageView) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide apply its usual failure handling to the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // The background is set before the image is shown, and returning false lets Glide still
        // put the drawable on the view.
        imageView.background = ColorDrawable(Color.WHITE)
        return false
    }
}
