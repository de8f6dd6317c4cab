/*
 * Transparent overlay view that inflates the gallery overlay layout into itself. Close-button
 * clicks go to onCloseClick, which does nothing until the host assigns a handler.
 */
package ru.syneren.eshop.ui.board.productDetails.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.syneren.eshop.binding.GalleryOverlayBinding

class ProductDetailsGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    var onCloseClick: () -> Unit = {}

    init {
        val binding = GalleryOverlayBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundColor(Color.TRANSPARENT)
        binding.closeButton.setOnClickListener {
            onCloseClick()
        }
    }

}
