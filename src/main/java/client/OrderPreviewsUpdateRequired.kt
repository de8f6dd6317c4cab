package client

/** The answer "UpdateRequiredAlert" to GET /order/previews (OrderPreviewsListApiImpl); its model is read in init. */
data class OrderPreviewsUpdateRequired(override val result: UpdateRequiredAlert2) : ContentPartsResult() {
    init {
        result.model
    }

    override fun toString(): String = "UpdateRequired(result=$result)"
}

/** The answer "UpdateRequiredAlert" to GET /order/previews/relevant (ApiResultLoader); its model is read in init. */
data class RelevantOrdersUpdateRequired(override val result: UpdateRequiredAlert2) : ContentPartsFallbackResult() {
    init {
        result.model
    }

    override fun toString(): String = "UpdateRequired(result=$result)"
}
