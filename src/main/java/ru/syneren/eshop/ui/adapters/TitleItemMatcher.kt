/*
 * Lets through only DisplayableTittle items; the list and the position are ignored.
 */
package ru.syneren.eshop.ui.adapters

import ru.syneren.eshop.ui.DiffItem

object TitleItemMatcher : (Any?, List<DiffItem>, Int) -> Boolean {
    override fun invoke(t: Any?, u: List<DiffItem>, v: Int): Boolean {
        return t is DisplayableTittle
    }
}
