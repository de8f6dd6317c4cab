/*
 * Turns the fetched configuration into screen state. It loads the config, keeps its localization
 * and maps each tab to a UI entry according to the tab's kind, keeping the tabs in their original
 * order.
 */
package client

class ItemRepository(
    private val getConfig: ConfigSource,
) {
    suspend fun getItems(): ConfigState {
        // requireResult() is applied before any mapping, so a failure there means no tabs are
        // built.
        val config = getConfig.fetch().requireResult()
        val localization = config.localization
        val tabs = config.tabs.map(
            transform = { tab ->
                when (tab.kind) {
                    // A board tab must carry an id; if the id is null, the !! throws
                    // NullPointerException and the whole call fails.
                    MainScreen.Board -> Board2(
                        title = tab.title,
                        iconUrl = tab.iconUrl,
                        id = tab.id!!,
                        tagName = tab.kind.name,
                    )

                    MainScreen.ShopsMap -> ShopsMap2(
                        title = tab.title,
                        iconUrl = tab.iconUrl,
                        tag = tab.kind.name,
                    )

                    // Uses the ShoppingCart constant's name, which in this branch equals
                    // tab.kind.name.
                    MainScreen.ShoppingCart -> ShoppingCartEntry(
                        title = tab.title,
                        iconUrl = tab.iconUrl,
                        tag = MainScreen.ShoppingCart.name,
                    )

                    else -> ShoppingCartEntry(
                        title = tab.title,
                        iconUrl = tab.iconUrl,
                        tag = tab.kind.name,
                    )
                }
            }
        )

        return ConfigState(
            localization = localization,
            tabs = tabs,
        )
    }
}
