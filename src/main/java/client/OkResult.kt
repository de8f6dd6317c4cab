package client

data class OkResult(
    override val result: AnGeneratedRemainsConfig
) : ResultWrapper3() {
    /**
     * preInit runs on every construction, including copy().
     */
    init {
        result.preInit()
    }

    override fun toString(): String = "Ok(result=$result)"
}
