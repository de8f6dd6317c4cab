/*
 * Sealed result whose unwrapProduct returns the FullState model and otherwise throws
 * ResultNotMatchException.
 */
package client

sealed class ProductResult : ResultHolder {

    fun unwrapProduct(): Product =
        (this as? FullState)?.result?.model
            ?: throw ResultNotMatchException(result)
}
