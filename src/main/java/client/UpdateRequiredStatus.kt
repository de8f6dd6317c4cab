/*
 * Wraps an UpdateRequiredAlert2 as a ProductResult, reading its model on construction.
 */
package client

internal data class UpdateRequiredStatus(override val result: UpdateRequiredAlert2) : ProductResult() {
    init {
        result.model
    }

    override fun toString(): String = "UpdateRequired(result=$result)"
}
