package ru.syneren.eshop.productcache

import client.GeneratedProductPreview
import ru.syneren.eshop.AppRepositories
import ru.syneren.eshop.shoppingcart.gateway.CartGateway

class RecentProductsCache(
    private val database: AppRepositories
) : CartGateway {

    override fun clearCart(productId: String) {
        database.settingsRepository.removeRecentProduct(productId)
    }

    override fun getCartItems(): List<GeneratedProductPreview> {
        return database.settingsRepository.getRecentProducts()
            .getAll()
            .map { it.toProductPreview() }
    }

    override fun updateItemQuantity(productId: String, quantityInc: Long) {
        // When the stored limit value is 10 or more, the trim runs before the add. The new id is
        // therefore written after the trim and is not removed by it.
        if (database.settingsRepository.getRecentLimit().value >= 10) {
            database.settingsRepository.trimRecentProducts()
        }
        database.settingsRepository.addRecentProduct(productId, quantityInc)
    }
}
