package ru.syneren.eshop.ui.main.ext

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Remembers the first laid-out bottom of the bottom navigation view. While the
 * bottom stays there the view keeps its bounds; otherwise it is laid out with
 * zero height.
 */
internal class BottomNavLayoutListener(
    private val navView: BottomNavigationView,
    private val outer: MainActivity.MenuHost
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // -1 means unset: the first layout stores its bottom edge in the cart count cache.
        if (outer.activity.getShoppingCartCountCache() == -1) {
            outer.activity.setShoppingCartCountCache(bottom)
        }
        // Example: first bottom 1920. A later bottom of 1920 keeps top; a bottom of 1800 gives
        // height zero.
        val newBottom = if (outer.activity.getShoppingCartCountCache() != bottom) {
            bottom
        } else {
            top
        }
        navView.layout(left, newBottom, right, bottom)
    }
}
