package client

data class UpdateRequired(override val result: UpdateCheckResult) : UpdateStatus() {
    init {
        // result.model is read on construction and the value is discarded, so only effects of the
        // getter matter.
        result.model
    }
}
