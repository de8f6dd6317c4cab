package client

sealed class BoardResult : ResultHolder {

    /**
     * Only FullResultState yields a board; any other state, or a null model, throws with its
     * result.
     */
    fun requireBoard(): GeneratedBoard = (this as? FullResultState)?.result?.model
            ?: throw ResultNotMatchException(result)
}
