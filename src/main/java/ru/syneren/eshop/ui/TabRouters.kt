package ru.syneren.eshop.ui

import client.CartItem

class TabRouters {
    private val routers = mutableMapOf<String, l.a.a.b<l.a.a.f_2>>()

    /**
     * One router per distinct subtitle, created on first request and reused afterwards.
     */
    fun getRouter(tab: CartItem): l.a.a.b<l.a.a.f_2> {

        if (!routers.containsKey(tab.subtitle)) {
            routers[tab.subtitle] = l.a.a.b.a()
        }
        return routers[tab.subtitle]!!
    }
}
