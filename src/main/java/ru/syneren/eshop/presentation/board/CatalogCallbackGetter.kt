/*
 * A function object that returns a SearchView2's visibility action, usable wherever this function
 * type is expected.
 */
package ru.syneren.eshop.presentation.board

import client.BoardSearchPlaceholder
import client.ConfigState

internal object CatalogCallbackGetter : (SearchView2) -> (BoardSearchPlaceholder, ConfigState) -> Unit {
    override fun invoke(it: SearchView2): (BoardSearchPlaceholder, ConfigState) -> Unit = it.visibilityAction
}
