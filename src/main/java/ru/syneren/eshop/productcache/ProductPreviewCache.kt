/*
 * Implements ProductDao on top of the order repository of AppRepositories, copying a
 * GeneratedProductPreview field by field into a cached Product row.
 */
package ru.syneren.eshop.productcache

import client.GeneratedProductPreview
import ru.syneren.eshop.AppRepositories
import ru.syneren.eshop.cache.Product
import ru.syneren.eshop.favorites.dao.ProductDao

class ProductPreviewCache(
    private val database: AppRepositories
) : ProductDao {

    /**
     * The row's tittle column receives the preview's title; every other field is copied under the
     * same name.
     */
    override fun insertProduct(productPreview: GeneratedProductPreview) {
        database.orderRepository.saveProduct(
            Product(
                id = productPreview.id,
                tittle = productPreview.title,
                imageUrl = productPreview.imageUrl,
                shortDescription = productPreview.shortDescription,
                price = productPreview.price,
                oldPrice = productPreview.oldPrice,
                unit = productPreview.unit,
                measureLocalizationKey = productPreview.measureLocalizationKey,
                isGroup = productPreview.isGroup,
                canAddInCartOnlyOnce = productPreview.canAddInCartOnlyOnce
            )
        )
    }

    /**
     * Empties the cache through a single repository call rather than deleting rows here.
     */
    override fun clear() {
        database.orderRepository.clear()
    }
}
