/*
 * Wraps a GeneratedBanner as an ApiResult and calls its validate on construction.
 */
package client

internal data class FullBannerResult(override val result: GeneratedBanner) : ApiResult() {
    init {
        result.validate()
    }

    override fun toString(): String = "Full(result=$result)"
}
