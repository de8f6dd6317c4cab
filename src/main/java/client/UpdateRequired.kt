/*
 * Wraps UpdateRequiredInfo as a ProductListResult, calling validate on it whenever an instance is
 * created.
 */
package client

data class UpdateRequired (override val result: UpdateRequiredInfo): ProductListResult() {
    init {
        result.validate()
    }
}
