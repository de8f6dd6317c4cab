/*
 * Opens a full-screen viewer over the given image URLs, starting at the given page, with a white
 * background, a hidden status bar and a 10 dp margin between images. Each image is loaded through
 * GlideImageLoader. The viewer is kept in the fragment's selectedOption, which lets the overlay's
 * close button find and close it through CloseGalleryListener.
 */
package ru.syneren.eshop.ui.board.productDetails

import android.graphics.Color
import com.stfalcon.imageviewer.StfalconImageViewer
import ru.syneren.eshop.ui.board.productDetails.views.ProductDetailsGalleryView
import ru.syneren.eshop.ui.dipInt

class GalleryOpener(
    val fragment: ProductDetailsFragment
) : (List<String>, Int) -> Unit {

    override fun invoke(imageUrls: List<String>, page: Int) {
        showGallery(imageUrls, page)
    }

    private fun showGallery(imageUrls: List<String>, page: Int) {
        // The fragment must be attached, because a null context throws here.
        val view = ProductDetailsGalleryView(fragment.context!!)
            .apply {
                onCloseClick = (
                    CloseGalleryListener(this@GalleryOpener)
                )
            }

        // This replaces any viewer stored earlier, so only the newest one can be reached for
        // closing.
        fragment.selectedOption = StfalconImageViewer.Builder(
            fragment.context,
            imageUrls,
            GlideImageLoader
        )
            .withHiddenStatusBar(true)
            .withBackgroundColor(Color.WHITE)
            .withImageMarginPixels(fragment.dipInt(10))
            .withStartPosition(page)
            .withOverlayView(view)
            .build()
        fragment.selectedOption!!.show()
    }
}
