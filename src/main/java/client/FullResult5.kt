/*
 * BoardResult carrying an OrderDetailsState, reading its model once on construction.
 */
package client

data class FullResult5(
    override val result: OrderDetailsState
) : BoardResult() {
    init {
        result.model
    }

    override fun toString(): String = "Full(result=$result)"
}
