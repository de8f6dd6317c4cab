package client

/**
 * The "None" answer of GET /helper/config/remains.
 */
data class RemainsConfigNotFound(override val result: EmptyResultParser) : RemainsConfigResult() {
    override fun toString(): String = "NotFound(result=$result)"
}
