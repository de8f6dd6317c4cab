/*
 * Builds the SearchFilterView for SearchFilterPresenter, delegating filter and selectedIds through
 * propertyGetter to the matching view properties, with null and an empty list as defaults.
 */
package ru.syneren.eshop.presentation.board

import client.MultiSelect
import ru.syneren.eshop.presentation.RetryablePresenter

internal fun SearchFilterPresenter.createSearchFilterView(): SearchFilterView =
    object : RetryablePresenter<SearchFilterView>.ViewBindings(), SearchFilterView {
        override var filter: MultiSelect? by propertyGetter(
            { it::filter },
            null
        )

        override var selectedIds: List<String> by propertyGetter(
            { it::selectedIds },
            emptyList()
        )
    }
