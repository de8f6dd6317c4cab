package client

/**
 * The configuration as MainPresenter takes it: tabs and localization from GET /config
 * (ConfigFetcher). An UpdateRequiredAlert or None answer throws ResultNotMatchException.
 */
class GetConfig(source: ConfigSource) {
    private val items = ItemRepository(source)

    suspend fun execute(): ConfigState = items.getItems()

    suspend fun getItems(): ConfigState = execute()
}
