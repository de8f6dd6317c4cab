/*
 * Maps a ProductRemainsView to a bound mutable reference to its maxVisibleCount, observed starting
 * from 10.
 */
package ru.syneren.eshop.presentation.remains

import kotlin.reflect.KMutableProperty0

internal object MaxVisibleCountPropertyFactory : (ProductRemainsView) -> KMutableProperty0<Int> {
    override fun invoke(it: ProductRemainsView): KMutableProperty0<Int> = it::maxVisibleCount
}
