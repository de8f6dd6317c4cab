package ru.syneren.eshop.presentation.board

import client.SearchFilterItem
import ru.syneren.eshop.presentation.PresenterView

interface SearchFilterView: PresenterView {
    /**
     * Null until setFilter runs; applyFilter requires it to be non-null.
     */
    var filter: SearchFilterItem.MultiSelect?

    var selectedIds: List<String>
}
