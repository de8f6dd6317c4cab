/*
 * Builds an analytics product from a preview and passes its unit as the quantity.
 */
package ru.syneren.eshop.presentation

import client.GeneratedProductPreview

fun GeneratedProductPreview.toFirebaseAnalyticProduct() = FirebaseAnalytic.Product(
    this.id,
    this.title,
    this.unit,
    this.price
)
