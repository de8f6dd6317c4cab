package client

data class FullResultState(override val result: AnGeneratedBoard) : ResultBase<AnGeneratedBoard>() {

    /**
     * Validation runs as soon as the state is built, before it is used.
     */
    init {
        result.validate()
    }

    override fun toString(): String = "Full(result=$result)"
}
