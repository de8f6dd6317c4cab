/*
 * Maps a ProductDetailsView to a bound, readable and writable reference to its isInFavorites flag.
 */
package ru.syneren.eshop.presentation.board

import kotlin.reflect.KMutableProperty0

internal object FavoritesPropertyFactory : (ProductDetailsView) -> KMutableProperty0<Boolean> {
    override fun invoke(it: ProductDetailsView): KMutableProperty0<Boolean> = it::isInFavorites
}
