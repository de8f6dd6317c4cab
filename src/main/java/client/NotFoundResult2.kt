/*
 * Holds an EmptyResultParser as the NotFound case of ResponseModelResult, reading result.model
 * during construction.
 */
package client

public data class NotFoundResult2(
    public override val result: EmptyResultParser
) : ResponseModelResult() {

    init {
        result.model
    }

    override fun toString(): String = "NotFound(result=$result)"
}
