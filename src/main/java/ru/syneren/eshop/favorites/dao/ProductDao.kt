/*
 * Storage contract for product previews: insert one preview or clear all stored products.
 */
package ru.syneren.eshop.favorites.dao

import client.GeneratedProductPreview

interface ProductDao {
    fun insertProduct(product: GeneratedProductPreview)
    fun clear()
}
