package ru.syneren.eshop.ui.board.productDetails

import android.graphics.Color
import ru.syneren.eshop.ui.board.productDetails.views.ProductDetailsGalleryView
import ru.syneren.eshop.ui.dipInt

class GalleryOpener(
    val fragment: ProductDetailsFragment
) : (List<String>, Int) -> Unit {

    override fun invoke(imageUrls: List<String>, page: Int) {
        showGallery(imageUrls, page)
    }

    private fun showGallery(imageUrls: List<String>, page: Int) {
        // Throws if the fragment has no context.
        val view = ProductDetailsGalleryView(fragment.context!!)
            .apply {
                setOnCloseClick(
                    CloseGalleryListener(this@GalleryOpener)
                )
            }

        // Stored on the fragment so CloseGalleryListener can reach it later.
        fragment.selectedOption = f.g.a.e_2(
            fragment.context,
            imageUrls,
            GlideImageLoader
        )
            .c(true)
            .b(Color.WHITE)
            .d(fragment.dipInt(10))
            .f(page)
            .e(view)
            .a()
        // The assertion holds because the field was assigned just above.
        fragment.selectedOption!!.b()
    }
}
