/*
 * Shows a long toast with the catalog loading-error text from the fragment's stringsProvider each
 * time it is invoked, so it can be handed over as a no-argument callback.
 */
package ru.syneren.eshop.ui.board.productDetails

import android.widget.Toast
import ru.napsy.injir.R

internal class CatalogErrorAction(private val fragment: ProductDetailsFragment) : () -> Unit {
    fun showLoadError() {
        Toast.makeText(
            fragment.requireContext(),
            fragment.stringsProvider.getString(R.string.catalog_error_loading),
            Toast.LENGTH_LONG
        )
            .show()
    }

    override fun invoke() {
        showLoadError()
    }
}
