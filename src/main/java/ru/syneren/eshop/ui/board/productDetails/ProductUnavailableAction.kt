/*
 * Shows a long toast with a fixed message each time it is invoked, as a no-argument callback.
 */
package ru.syneren.eshop.ui.board.productDetails

import android.widget.Toast

internal class ProductUnavailableAction(private val fragment: ProductDetailsFragment) :
    () -> Unit {
    fun showUnavailableToast() {
        // Unlike CatalogErrorAction, the text is written inline here and not read through
        // stringsProvider.
        Toast.makeText(
            fragment.requireContext(),
            "Такого товара больше не существует",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun invoke() {
        showUnavailableToast()
    }
}
