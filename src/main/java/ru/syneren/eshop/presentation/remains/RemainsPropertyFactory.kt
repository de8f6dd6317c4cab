/*
 * Maps a ProductRemainsView to a bound mutable reference to its nullable remains, which the view
 * state observes starting from null.
 */
package ru.syneren.eshop.presentation.remains

import client.GeneratedRemains
import kotlin.reflect.KMutableProperty0

internal object RemainsPropertyFactory : (ProductRemainsView) -> KMutableProperty0<GeneratedRemains?> {
    override fun invoke(it: ProductRemainsView): KMutableProperty0<GeneratedRemains?> = it::remains
}
