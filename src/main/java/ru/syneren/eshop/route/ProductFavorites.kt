/*
 * Favorites route holding the view mode parsed from the layout parameter.
 */
package ru.syneren.eshop.route

import client.ViewMode

data class ProductFavorites(
    val layout: ViewMode
) : Destination()
