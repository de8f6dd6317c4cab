/*
 * Wraps an AnGeneratedBoard as a BoardResult, reading result.model on construction.
 */
package client

data class FullResultState(override val result: AnGeneratedBoard) : BoardResult() {

    init {
        result.model
    }

    override fun toString(): String = "Full(result=$result)"
}
