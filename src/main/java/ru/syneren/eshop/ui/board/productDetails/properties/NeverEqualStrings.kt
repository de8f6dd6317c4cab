/*
 * Compares two strings and reports every pair as different, identical strings included.
 */
package ru.syneren.eshop.ui.board.productDetails.properties

internal object NeverEqualStrings : (String, String) -> Boolean {
    override fun invoke(a: String, b: String): Boolean {
        return false
    }
}
