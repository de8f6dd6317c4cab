/*
 * Serializable price bounds: full min and max plus the currently selected range.
 */
package ru.syneren.eshop.entity.catalog

import kotlinx.serialization.Serializable

@Serializable
data class PriceRange(
    val min: Int,
    val max: Int,
    val selectedMin: Int,
    val selectedMax: Int
)
