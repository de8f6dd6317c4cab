/*
 * items returns the model of a FullResult4. Any other subclass, or a null result or model, throws
 * ResultNotMatchException.
 */
package client

sealed class GeneratedProductsPartResult : ResultHolder {
    val items: List<ProductListItem>
        get() =
            this
                .let { it as? FullResult4 }
                ?.let { it.result }
                ?.let { it.model }
                ?: throw ResultNotMatchException(
                    result
                )
}
