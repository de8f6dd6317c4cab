package ru.syneren.eshop.ui.main.ext

import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The cart's count on its bottom-menu item; the config's cart tab index places it (MainPresenter's
 * configVersion, -1 while no config is held, which leaves the menu alone).
 */
object ShoppingCartBadge {
    fun update(view: BottomNavigationView, cartTabIndex: Int, count: Int) = view.setBadgeCount(cartTabIndex, count)
}
