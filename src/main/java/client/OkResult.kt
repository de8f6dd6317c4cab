/*
 * RemainsConfigResult carrying an AnGeneratedRemainsConfig, reading its model once on
 * construction.
 */
package client

data class OkResult(
    override val result: AnGeneratedRemainsConfig
) : RemainsConfigResult() {
    init {
        result.model
    }

    override fun toString(): String = "Ok(result=$result)"
}
