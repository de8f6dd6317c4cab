/*
 * Sealed result wrapper that can yield a RemainsConfig.
 */
package client

sealed class RemainsConfigResult : ResultHolder {
    /**
     * Returns the model only for an OkResult with non-null result and model; otherwise it throws
     * ResultNotMatchException.
     */
    fun unwrapRemainsConfig(): RemainsConfig {
        return when (this) {
            is OkResult -> {
                (this as OkResult).result?.model
            } else -> null
        } ?: throw ResultNotMatchException(result)
    }
}
