/*
 * Wraps a BoardView so that every read or write of value goes straight to its isLoading.
 */
package ru.syneren.eshop.presentation.board

internal class IsLoadingProperty(val receiver: BoardView) {

    var value: Boolean
        get() = receiver.isLoading
        set(value) {
            receiver.isLoading = value
        }

}
