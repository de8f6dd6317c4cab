package client

sealed class ResponseModelResult : ResultHolder {

    /**
     * Any subclass other than ResponseModelSuccess, or a null along the chain, throws
     * ResultNotMatchException.
     */
    fun unwrapResponseModel(): ResponseModel =
        (this as? ResponseModelSuccess)?.result?.model
            ?: throw ResultNotMatchException(result)
}
