package ru.syneren.eshop.ui.board.productDetails.properties

/**
 * As a data class, its equals compares value and selected. RadioButtonPropertyAdapter relies on
 * this for its diffing.
 */
data class ProductSelectablePropertyItem(val value: String, val selected: Boolean)

/** The name the property sheet gives the item. */
typealias PropertyItem = ProductSelectablePropertyItem
