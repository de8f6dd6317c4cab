/*
 * Implements CartRemoteApi locally against the user repository of AppRepositories rather than a
 * network. Adding passes the quantity to setCount, removing calls removeFromCart, and getItems
 * rebuilds each stored cart row into a ShoppingCart.Item.
 */
package ru.syneren.eshop.productcache

import client.GeneratedProductPreview
import ru.syneren.eshop.AppRepositories
import ru.syneren.eshop.cart.remote.CartRemoteApi
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

class ShoppingCartItemsCache(
    private val database: AppRepositories
) : CartRemoteApi {

    override fun addItem(productId: String, quantity: Int) {
        database.userRepository.setCount(productId, quantity)
    }

    override fun getItems(): List<ShoppingCart.Item> {
        // Each row carries both the product fields and its count, so one query supplies the
        // preview, with tittle mapped to title, and the item's quantity.
        return database.userRepository.observeCart().executeAsList().map {
            ShoppingCart.Item(
                productPreview = GeneratedProductPreview(
                    id = it.id,
                    title = it.tittle,
                    imageUrl = it.imageUrl,
                    shortDescription = it.short_description,
                    price = it.price,
                    oldPrice = it.oldPrice,
                    unit = it.unit,
                    measureLocalizationKey = it.measure_localization_key,
                    isGroup = it.isGroup,
                    canAddInCartOnlyOnce = it.canAddInCartOnlyOnce
                ),
                quantity = it.count
            )
        }
    }

    override fun removeItem(productId: String) {
        database.userRepository.removeFromCart(productId)
    }
}
