/*
 * Route to a single product by id, from product/details links.
 */
package ru.syneren.eshop.route

data class ProductDetails(
    val id: String
) : Destination()
