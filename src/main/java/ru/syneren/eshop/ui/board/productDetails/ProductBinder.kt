/*
 * Fills the product details screen from a product: the title, the current price and a
 * struck-through old price, the short description, the markdown body and the property list. Each
 * section is hidden when its data is empty. It wires the availability button and the cart button's
 * push, increase and decrease clicks to handlers that call the fragment's presenter. Finally it
 * passes the detail images and the preview image to the fragment's slider. Every call sets each
 * section's visibility again, so binding another variant overwrites the previous one.
 */
package ru.syneren.eshop.ui.board.productDetails

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import client.Product
import client.ProductDetails2
import ru.syneren.eshop.ui.board.productDetails.properties.ProductImagesAdapter
import ru.syneren.eshop.ui.setMarkdown

class ProductBinder(
    val fragment: ProductDetailsFragment
) : (Product) -> Unit {

    override fun invoke(product: Product) {
        bindProduct(product)
    }

    private fun bindProduct(product: Product) {
        fragment.binding?.run {
            nameText.text = product.preview.title
        }

        // The price is formatted per unit using the preview's measure key, the same way
        // ShareLauncher formats it for sharing.
        val price = fragment.stringsFormatterOf.formatPriceByUnit(
            product.preview.price,
            product.preview.unit,
            product.preview.measureLocalizationKey
        )

        fragment.binding?.run {
            // A variant without an old price shows none (the previous variant's may be showing).
            oldPrice.visibility = View.GONE
            // Inside this run block the receiver is the old price value, so this refers to that
            // price and not to the binding.
            product.preview.oldPrice?.run {
                oldPrice.visibility = View.VISIBLE
                // The strike flag is ORed into the existing flags, so the other paint flags are
                // kept.
                oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                oldPrice.text = fragment.stringsFormatterOf.formatPrice(this)
            }
            priceText.text = price

            val isDescriptionAvailable = product.preview.shortDescription.isNotEmpty()

            volumeText.visibility = if (isDescriptionAvailable) View.VISIBLE else View.GONE
            volumeText.text = product.preview.shortDescription

            checkAvailabilityButton.setOnClickListener(
                AddToCartClickListener(this@ProductBinder)
            )

            val isBodyAvailable = product.details.body.isNotEmpty()

            // Markdown is rendered only for a non-empty body. An empty body leaves the old text in
            // place, hidden by the container below.
            if (isBodyAvailable) {
                bodyText.setMarkdown(product.details.body)
            }

            bodyContainer.visibility = if (isBodyAvailable) View.VISIBLE else View.GONE

            val isPropertiesAvailable = product.details.properties.isNotEmpty()

            if (isPropertiesAvailable) {
                propertiesList.run {
                    // Each bind that has properties sets a new layout manager and adapter.
                    layoutManager = LinearLayoutManager(context)
                    adapter = ProductImagesAdapter(product.details.properties)
                }
            }

            propertiesContainer.visibility = if (isPropertiesAvailable) View.VISIBLE else View.GONE

            // The spacer shows if either section is visible. For example, an empty body with two
            // properties still gives VISIBLE.
            emptySpaceForPriceContainer.visibility =
                if (isBodyAvailable || isPropertiesAvailable) View.VISIBLE else View.GONE

            addToCartButton.run {
                setOnPushcartButtonClickListener(
                    PushcartClickHandler(this@ProductBinder)
                )
                setOnIncreaseButtonClickListener(
                    IncreaseClickHandler(this@ProductBinder)
                )
                setOnDecreaseButtonClickListener(
                    DecreaseClickHandler(this@ProductBinder)
                )
            }
        }

        // This runs outside the binding block, so the slider is updated even when the binding is
        // null.
        fragment.updateSliderItems(product.details.images, product.preview.imageUrl)
    }
}

/** The details' names as the binder reads them: the body is the full description, the properties its attributes, the images the detail images. */
private val ProductDetails2.body get() = fullDescription
private val ProductDetails2.properties get() = attributes
private val ProductDetails2.images get() = detailImages
