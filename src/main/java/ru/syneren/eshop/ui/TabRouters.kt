package ru.syneren.eshop.ui

import client.Board2
import client.ShoppingCartEntry
import client.ShopsMap2
import client.Tab as CartItem
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router

class TabRouters {
    private val routers = mutableMapOf<String, Cicerone<Router>>()

    /**
     * One router per distinct subtitle, created on first request and reused afterwards.
     */
    fun getRouter(tab: CartItem): Cicerone<Router> {

        if (!routers.containsKey(tab.subtitle)) {
            routers[tab.subtitle] = Cicerone.create()
        }
        return routers[tab.subtitle]!!
    }
}

/**
 * The tag a tab is known by: its cicerone, its container fragment and its menu item.
 */
val CartItem.subtitle: String
    get() = when (this) {
        is Board2 -> key
        is ShopsMap2 -> tag
        is ShoppingCartEntry -> tag
    }

/**
 * The holder of the tabs' cicerones, as fragments and MainActivity ask for it.
 */
typealias LocalCiceroneHolder = TabRouters

/**
 * The router of a tab's cicerone, as MainActivity opens screens with it.
 */
operator fun Cicerone<Router>.invoke(): Router = router
