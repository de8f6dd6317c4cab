package client

data class FullAltState(override val result: GeneratedRemains) : NeResult<GeneratedRemains, HerbRemains>() {
    /**
     * info is read from result.model once, at construction.
     */
    val info = result.model

    override fun toString() = "Full(result=$result)"
}
