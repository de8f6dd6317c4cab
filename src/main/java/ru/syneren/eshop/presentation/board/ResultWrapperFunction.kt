/*
 * Maps a BoardView to a writable reference to its isLoading flag.
 */
package ru.syneren.eshop.presentation.board

import kotlin.reflect.KMutableProperty0

private object ResultWrapperFunction : (BoardView) -> KMutableProperty0<Boolean> {
    override fun invoke(view: BoardView) = view::isLoading
}
