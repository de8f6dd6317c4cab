/*
 * Content result holding an EmptyResultParser that is validated when constructed.
 */
package client

data class NoContent(
        override val result: EmptyResultParser
) : ContentResult() {

    /**
     * This runs on every construction, including copy, so no instance skips validate.
     */
    init {
        result.validate()
    }
}
