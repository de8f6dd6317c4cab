/*
 * Claims an item for the city delegate only when it is a DisplayableRemainsCity; the list and the
 * position are ignored.
 */
package ru.syneren.eshop.ui.board.remains.i

internal object CityItemMatcher : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = item is DisplayableRemainsCity
}
