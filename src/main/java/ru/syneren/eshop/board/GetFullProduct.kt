package ru.syneren.eshop.board

import client.ConfigLoader
import client.Product
import client.GeneratedProductPreview
import client.StringLoader

class GetFullProduct(
    private val getProductDetails: ConfigLoader,
    private val getProduct: StringLoader,
) {
    // Without a preview the whole product is loaded; with one only its details are fetched.
    suspend operator fun invoke(
        productId: String,
        preview: GeneratedProductPreview?,
    ): Product =  if (preview == null) {
        getProduct.load(productId).unwrapProduct()
    } else {
        // Details are looked up by preview.id, and productId is ignored whenever a preview is
        // given.
        val details = getProductDetails.loadConfig(preview.id).getPayload()
        Product(preview, details)
    }

}
