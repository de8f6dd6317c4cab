/*
 * Maps a ProductDetailsView to its backAction callback, as a reusable function object.
 */
package ru.syneren.eshop.presentation.board

object ClearActionAccessor : (ProductDetailsView) -> () -> Unit {
    override fun invoke(it: ProductDetailsView): () -> Unit {
        return it.backAction
    }
}
