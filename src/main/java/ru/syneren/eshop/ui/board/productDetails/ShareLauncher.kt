/*
 * Builds a plain-text share for a product, made of its title, a price line formatted per unit and
 * a link, and opens the system chooser with a localized title.
 */
package ru.syneren.eshop.ui.board.productDetails

import android.content.Intent
import client.GeneratedProductPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.napsy.injir.R

class ShareLauncher(
    val fragment: ProductDetailsFragment
) : (GeneratedProductPreview, String?, String) -> Unit {

    override operator fun invoke(productPreview: GeneratedProductPreview, shortLink: String?, longLink: String) {
        share(productPreview, shortLink, longLink)
    }

    private fun share(productPreview: GeneratedProductPreview, shortLink: String?, longLink: String) {
        // The coroutine runs on the main thread because starting an activity touches the UI. Since
        // it is launched in GlobalScope, it is not cancelled together with the fragment.
        GlobalScope.launch(Dispatchers.Main) {
            val price = fragment.stringsFormatterOf.formatPriceByUnit(
                productPreview.price,
                productPreview.unit,
                productPreview.measureLocalizationKey
            )

            val message = "${productPreview.title}\nЦена: $price\n"

            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TITLE, productPreview.title)
            // The short link is preferred. When it is null the long link is appended instead, so a
            // null short link gives the message followed by the long URL.
            share.putExtra(Intent.EXTRA_TEXT, "$message${shortLink ?: longLink}")

            fragment.startActivity(
                Intent.createChooser(share, fragment.stringsProvider.getString(R.string.catalog_item_share))
            )
        }
    }
}
