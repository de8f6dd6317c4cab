/*
 * Saves products one at a time and can clear them all.
 */
package ru.syneren.eshop.cache

interface ProductsStore {
    fun clear()
    fun saveProduct(product: Product)
}
