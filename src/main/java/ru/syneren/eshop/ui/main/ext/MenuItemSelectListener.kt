/*
 * Menu click handler that selects the bound cart item's category through the presenter, then marks
 * the menu item checked.
 */
package ru.syneren.eshop.ui.main.ext

import android.view.MenuItem
import client.CartItem

internal class MenuItemSelectListener(
    private val item: CartItem,
    private val outer: MainActivity.MenuHost
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        outer.activity.presenter.selectCategory(item)
        menuItem.isChecked = true
        // Returning true marks the click as consumed.
        return true
    }
}
