/*
 * Maps a ProductDetailsView to its shoppingCartAction, the callback that takes a product preview
 * and config state.
 */
package ru.syneren.eshop.presentation.board

import client.GeneratedProductPreview
import client.ConfigState

object ShoppingCartActionAccessor : (ProductDetailsView) -> (GeneratedProductPreview, ConfigState) -> Unit {
    override fun invoke(it: ProductDetailsView): (GeneratedProductPreview, ConfigState) -> Unit {
        return it.shoppingCartAction
    }
}
