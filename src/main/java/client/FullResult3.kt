package client

data class FullResult3(
    override val result: AnGeneratedOrderCreationConfig
) : ResultBase3() {
    /**
     * The value is discarded; an exception from the read aborts construction.
     */
    init {
        // Reads the model once on construction.
        result.model
    }

    override fun toString(): String {
        return "Full(result=" + this.result + ")"
    }
}
