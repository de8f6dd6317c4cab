/*
 * Converts favorite and recently viewed cache rows back into GeneratedProductPreview. The tittle
 * column maps to title, and the snake_case short_description and measure_localization_key columns
 * map to their camelCase fields.
 */
package ru.syneren.eshop.productcache

import client.GeneratedProductPreview
import ru.syneren.eshop.cache.FavoriteProduct
import ru.syneren.eshop.cache.RecentlyViewedProduct

fun FavoriteProduct.toProductPreview() =
    GeneratedProductPreview(
        id = id,
        title = tittle,
        imageUrl = imageUrl,
        shortDescription = short_description,
        price = price,
        oldPrice = oldPrice,
        unit = unit,
        measureLocalizationKey = measure_localization_key,
        isGroup = isGroup,
        canAddInCartOnlyOnce = canAddInCartOnlyOnce
    )

/**
 * Uses the same mapping as for FavoriteProduct; the two row types are separate classes, so each
 * needs its own extension.
 */
fun RecentlyViewedProduct.toProductPreview() =
    GeneratedProductPreview(
        id = id,
        title = tittle,
        imageUrl = imageUrl,
        shortDescription = short_description,
        price = price,
        oldPrice = oldPrice,
        unit = unit,
        measureLocalizationKey = measure_localization_key,
        isGroup = isGroup,
        canAddInCartOnlyOnce = canAddInCartOnlyOnce
    )
