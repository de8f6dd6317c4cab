/*
 * Maps a BoardView to a bound reference to its mutable contentParts property, with the value type
 * erased.
 */
package ru.syneren.eshop.presentation.board

import kotlin.reflect.KMutableProperty0

object ContentPartsAccessor : (BoardView) -> KMutableProperty0<*> {
    override fun invoke(it: BoardView): KMutableProperty0<*> {
        return it::contentParts
    }
}
