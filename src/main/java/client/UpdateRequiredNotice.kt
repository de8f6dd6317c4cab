/*
 * Wraps an UpdateRequiredAlert2 as a NeResult, reading its model on construction.
 */
package client

internal data class UpdateRequiredNotice(override val result: UpdateRequiredAlert2) : NeResult() {
    init {
        result.model
    }

    override fun toString(): String = "UpdateRequired(result=$result)"
}
