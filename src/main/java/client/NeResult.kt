package client

/**
 * The answers of GET /remains/{productId} (RemainsFetcher); remains throws unless it is Remains.
 */
sealed class NeResult : ResultHolder {
    val remains: GeneratedRemains
        get() = (this as? FullAltState)?.result?.model ?: throw ResultNotMatchException(result)
}
