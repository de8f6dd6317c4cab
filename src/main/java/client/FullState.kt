/*
 * Wraps a GeneratedProduct result as a ProductResult, exposing its model as info.
 */
package client

data class FullState(override val result: GeneratedProduct) : ProductResult() {
    val info = result.model

    override fun toString() = "Full(result=$result)"
}
