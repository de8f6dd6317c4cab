package client

data class FullState3(override val result: GeneratedShopsMap) : ApiResult<GeneratedShopsMap>() {

    /**
     * The shops map is validated as part of constructing this state.
     */
    init {
        result.validate()
    }

    override fun toString(): String = "Full(result=$result)"
}
