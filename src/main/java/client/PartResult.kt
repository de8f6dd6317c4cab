package client

data class PartResult(
    override val result: AnGeneratedSearchResultPartWrapper
) : ResultBase2() {
    /**
     * The value is discarded; an exception from the read aborts construction.
     */
    init {
        // Reads the model once on construction.
        result.model
    }

    override fun toString(): String {
        return "Part(result=" + this.result + ")"
    }
}
