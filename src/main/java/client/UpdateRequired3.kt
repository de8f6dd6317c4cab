/*
 * Wraps an UpdateRequiredAlert2 as the result of a ResultBase2 subclass.
 */
package client

data class UpdateRequired3(override val result: UpdateRequiredAlert2) : ResultBase2() {
    init {
        result.model
    }
}
