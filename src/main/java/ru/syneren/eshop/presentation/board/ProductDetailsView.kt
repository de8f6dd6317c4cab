/*
 * Declares what the details presenter reads from and writes to its screen: the shown product, the
 * selected cart item, the variant list, and the favourite and cart flags. It also declares
 * callbacks, held as function values, that the presenter invokes for sharing, the image gallery
 * and purchase.
 */
package ru.syneren.eshop.presentation.board

import client.ConfigState
import client.GeneratedProductPreview
import client.Product
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.LoadingView

interface ProductDetailsView : LoadingView {

    var product2: Product?

    var selectedCartItem: ShoppingCart.FullItem?

    fun setProduct(product: Product)

    var isInCart: Boolean

    val updateDetailsAction: (GeneratedProductPreview, String?, String) -> Unit

    val quantityAction: (List<String>, Int) -> Unit

    val purchaseAction: (GeneratedProductPreview, ConfigState) -> Unit

    val variants: List<SelectivityProperty>

    fun setVariants(value: List<SelectivityProperty>)

    val backAction: () -> Unit

    val retryAction: () -> Unit

    val dismissAction: () -> Unit

    var isFavorite: Boolean

    fun setCartItem(cartItemDb: ShoppingCart.FullItem?)

    fun setFavoriteEnabled(enabled: Boolean)
}
