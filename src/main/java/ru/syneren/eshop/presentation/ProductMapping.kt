package ru.syneren.eshop.presentation

import client.ProductPreview

/**
 * Arguments are positional, so their order must match Product's constructor.
 */
fun ProductPreview.toFirebaseAnalyticProduct() = FirebaseAnalytic.Product(
    this.id,
    this.title,
    this.unit,
    this.price
)
