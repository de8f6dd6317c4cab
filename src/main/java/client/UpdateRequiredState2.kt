/*
 * Wraps an UpdateRequiredAlert2 as a ResultUnwrapper, reading result.model on construction.
 */
package client

data class UpdateRequiredState2(override val result: UpdateRequiredAlert2) : ResultUnwrapper() {

    init {
        result.model
    }

    override fun toString(): String = "UpdateRequired(result=$result)"
}
