/*
 * Maps a ProductRemainsView to a bound mutable reference to its isLoading flag, observed from
 * true.
 */
package ru.syneren.eshop.presentation.remains

import kotlin.reflect.KMutableProperty0

internal object IsLoadingPropertyFactory : (ProductRemainsView) -> KMutableProperty0<Boolean> {
    override fun invoke(it: ProductRemainsView): KMutableProperty0<Boolean> = it::isLoading
}
