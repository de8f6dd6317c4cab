/*
 * ApiResult that wraps an update-required alert; construction reads result.model, and toString
 * prints the name UpdateRequired.
 */
package client

data class UpdateRequired4(
    override val result: UpdateRequiredAlert2,
) : ApiResult() {
    init {
        result.model
    }

    override fun toString() = "UpdateRequired(result=$result)"
}
