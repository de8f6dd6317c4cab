package ru.syneren.eshop.presentation.board

/**
 * A property the product's variants differ in (colour, size, ...): its title, every value the
 * variants take, and the value of the product shown.
 */
data class SelectivityProperty(
    val title: String,
    val values: MutableSet<String>,
    var selected: String
)
