package client

/**
 * Holds an AnGeneratedConfigWrapper; unlike UpdateRequired6 it keeps the data-class toString.
 */
internal data class Full(override val result: AnGeneratedConfigWrapper) : ResultHolder2() {
    init {
        // Reads the model of the result once on construction.
        this.result.model
    }
}
