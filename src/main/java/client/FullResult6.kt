package client

data class FullResult6(override val result: Payload): Result() {

    init {
        // Validation runs at construction, so an invalid payload fails here and not later.
        result.validate()
    }

    override fun toString(): String = "Full(result=$result)"
}
