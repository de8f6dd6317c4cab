package client

class ItemRepository(
    private val getConfig: FetchConfigUseCase,
) {
    suspend fun getItems(): ConfigState {
        val config = getConfig.fetch().requireResult()
        val localization = config.localization
        // Every tab yields exactly one Tab. Kinds not matched below become ShoppingCart tabs that
        // keep their own kind as event name.
        val tabs = config.tabs.map(
            transform = { tab ->
                when (tab.kind) {
                    // A Board tab with a null id throws NullPointerException, which fails the
                    // whole call.
                    MainScreen.Board -> Tab.Board(
                        title = tab.title,
                        iconUrl = tab.iconUrl,
                        requestData = tab.id!!,
                        eventName = tab.kind.name,
                    )

                    MainScreen.ShopsMap -> Tab.ShopsMap(
                        title = tab.title,
                        iconUrl = tab.iconUrl,
                        eventName = tab.kind.name,
                    )

                    MainScreen.ShoppingCart -> Tab.ShoppingCart(
                        title = tab.title,
                        iconUrl = tab.iconUrl,
                        eventName = MainScreen.ShoppingCart.name,
                    )

                    else -> Tab.ShoppingCart(
                        title = tab.title,
                        iconUrl = tab.iconUrl,
                        eventName = tab.kind.name,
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
