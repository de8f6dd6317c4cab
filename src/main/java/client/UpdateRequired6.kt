package client

/**
 * The result must be an UpdateRequiredAlert2; its model is read in init.
 */
internal data class UpdateRequired6(override val result: UpdateRequiredAlert2) : BoardResult() {
    init {
        // Reads the model of the result once on construction.
        this.result.model
    }

    /**
     * Reports the name UpdateRequired, not UpdateRequired6, in logs.
     */
    override fun toString(): String = "UpdateRequired(result=$result)"
}
