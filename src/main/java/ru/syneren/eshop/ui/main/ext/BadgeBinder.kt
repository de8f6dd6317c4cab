package ru.syneren.eshop.ui.main.ext

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.syneren.eshop.ui.main.badge.CountBadgeView

/**
 * Sets the count of a badge on the item at [position] of the bottom navigation view.
 * An existing badge is removed; a new one is added only for a positive count.
 */
fun BottomNavigationView.setBadgeCount(position: Int, count: Int) {
    // The cast throws unless the first child is a BottomNavigationMenuView.
    val menuView = getChildAt(0) as BottomNavigationMenuView

    // Out-of-range positions do nothing and leave any existing badge in place.
    if (position in 0 until menuView.childCount) {
        val label = CountBadgeView(context)

        label.text = "$count"

        val itemView = menuView.getChildAt(position) as BottomNavigationItemView
        // Only the first CountBadgeView found is removed.
        for (index in 0 until itemView.childCount) {
            val child = itemView.getChildAt(index)
            if (child is CountBadgeView) {
                itemView.removeView(child)
                break
            }
        }
        // Zero or a negative count leaves the item with no badge; e.g. count 0 clears it.
        if (count > 0) {
            itemView.addView(label)
        }
    }
}
