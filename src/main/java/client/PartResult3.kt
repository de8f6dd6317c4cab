/*
 * Holds an OrderPreviewsListPart as the Part case of ContentPartsResult, reading result.model when
 * constructed.
 */
package client

public data class PartResult3(
    public override val result: OrderPreviewsListPart
) : ContentPartsResult() {

    init {
        result.model
    }

    override fun toString(): String = "Part(result=$result)"
}
