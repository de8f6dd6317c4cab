/*
 * Filter dialog state: the multi-select filter and the chosen value ids.
 */
package ru.syneren.eshop.presentation.board

import client.MultiSelect
import ru.syneren.eshop.presentation.PresenterView

interface SearchFilterView: PresenterView {
    var filter: MultiSelect?

    var selectedIds: List<String>
}
