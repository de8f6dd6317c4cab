// Stand-in for StfalconImageViewer's ImageLoader (com.github.stfalcon:StfalconImageViewer, served
// only by JitPack, which is not reachable here): loads one image into a view of the gallery.
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
