/*
 * Closes the image viewer stored in the fragment's selectedOption, and does nothing when none is
 * stored.
 */
package ru.syneren.eshop.ui.board.productDetails

class CloseGalleryListener(
    private val owner: GalleryOpener
) : () -> Unit {

    override fun invoke() {
        close()
    }

    private fun close() {
        owner.fragment.selectedOption?.close()
    }
}
