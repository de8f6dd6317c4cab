/*
 * Wraps an UpdateRequiredAlert2 result, exposing its model as info.
 */
package client

data class UpdateRequiredState(override val result: UpdateRequiredAlert2) : ResultBase3() {
    val info = result.model

    override fun toString() = "UpdateRequired(result=$result)"
}
