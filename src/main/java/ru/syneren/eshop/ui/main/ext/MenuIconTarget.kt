package ru.syneren.eshop.ui.main.ext

import android.graphics.drawable.Drawable
import android.view.MenuItem
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A `SimpleTarget<Drawable>` that sets the drawable as the menu icon once Glide
 * finishes loading it.
 */
class MenuIconTarget internal constructor(private val menuItem: MenuItem) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The transition argument is ignored, so the icon is swapped without animation once
        // loading finishes.
        menuItem.setIcon(resource)
    }
}
