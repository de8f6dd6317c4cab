package ru.syneren.eshop.presentation.orderCreation

/**
 * The option the order form selects by itself: the only one offered, else none.
 */
fun <T> List<T>.defaultSelection(): T? = singleOrNull()
