/*
 * Holds an OrderPreviewListPart as the full case of ContentPartsFallbackResult, reading
 * result.model during construction.
 */
package client

public data class FullResult7(
    public override val result: OrderPreviewListPart
) : ContentPartsFallbackResult() {

    init {
        result.model
    }

    override fun toString(): String = "Full(result=$result)"
}
