package client

/** The answer "UpdateRequiredAlert" to POST /order (EventFetcher); its model is read in init. */
data class OrderCreationUpdateRequired(override val result: UpdateRequiredAlert2) : ResultWrapper2() {
    init {
        result.model
    }

    override fun toString(): String = "UpdateRequired(result=$result)"
}
