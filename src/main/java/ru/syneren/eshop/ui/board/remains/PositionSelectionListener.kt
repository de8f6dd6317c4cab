/*
 * Writes each received index straight into the fragment's pageSize property.
 */
package ru.syneren.eshop.ui.board.remains

internal class PositionSelectionListener(private val fragment: ProductRemainsFragment) : (Int) -> Unit {

    override fun invoke(index: Int) {
        fragment.pageSize = index
    }
}
