/*
 * Group list-selection view that adds a search query and a flag for showing the search field.
 */
package ru.syneren.eshop.presentation.orderCreation.groupSelection

import client.GeneratedOrderCreationGroupContract

abstract class GroupSelectionView : ListSelectionView<GeneratedOrderCreationGroupContract>() {
    abstract var isSearchVisible: Boolean
    abstract var q: String
}
