/*
 * Maps a ProductDetailsView to its dismissAction callback, as a reusable function object.
 */
package ru.syneren.eshop.presentation.board

object ProductCartAccessor : (ProductDetailsView) -> () -> Unit {
    override fun invoke(it: ProductDetailsView): () -> Unit {
        return it.dismissAction
    }
}
