package client

/** A tab of the main screen (config "tabs"), as MainView, MainPresenter, MainActivity and TabRouters name it. */
typealias CartItem = Tab

/** The tab's own key: its fragment tag, router and menu item (a board's key joins its tag name and id). */
val Tab.subtitle: String
    get() = when (this) {
        is Board2 -> key
        is ShopsMap2 -> tag
        is ShoppingCartEntry -> tag
    }

/** The tab's title, shown in the bottom menu. */
val Tab.type: String get() = title
