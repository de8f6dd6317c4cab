/*
 * Maps a view to a bound, writable reference to its shoppingCartItemsCount property.
 */
package ru.syneren.eshop.presentation.main

import kotlin.reflect.KMutableProperty0

internal object ShoppingCartItemsCountAccessor : (MainView) -> KMutableProperty0<Int> by { it::shoppingCartItemsCount }
