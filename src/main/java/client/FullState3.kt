/*
 * Wraps a GeneratedShopsMap as an ApiResult2, reading result.model on construction.
 */
package client

data class FullState3(override val result: GeneratedShopsMap) : ApiResult2() {

    init {
        result.model
    }

    override fun toString(): String = "Full(result=$result)"
}
