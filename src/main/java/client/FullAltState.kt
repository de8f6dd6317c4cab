/*
 * Wraps an AnGeneratedRemains result as a NeResult, exposing its model as info.
 */
package client

data class FullAltState(override val result: AnGeneratedRemains) : NeResult() {
    val info = result.model

    override fun toString() = "Full(result=$result)"
}
