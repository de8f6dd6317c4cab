/*
 * Lists order-creation groups with optional search. setValues keeps the full list, picks a lone
 * group automatically and publishes the filtered list; setQuery stores the query and publishes
 * again. Filtering runs through the injected StringsSearchEngine on each group's title.
 */
package ru.syneren.eshop.presentation.orderCreation.groupSelection

import client.GeneratedOrderCreationGroupContract
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.generic.instance
import ru.syneren.eshop.presentation.orderCreation.search.StringsSearchEngine

class OrderCreationGroupPresenter(
    value: GeneratedOrderCreationGroupContract?,
    onSelect: (GeneratedOrderCreationGroupContract) -> Unit,
    coroutineScope: CoroutineScope
) : SelectionPresenter<GeneratedOrderCreationGroupContract, GroupSelectionView>(value, onSelect, coroutineScope) {
    private val searchEngine: StringsSearchEngine by instance()
    /**
     * Full, unfiltered list; state.values holds only the filtered result of it.
     */
    private var items = emptyList<GeneratedOrderCreationGroupContract>()

    override val state: GroupSelectionView = GroupSelectionViewImpl(this, value)

    private fun getFilteredItems() =
        if (state.q.isNotEmpty()) {
            searchEngine.search(
                state.q,
                items
            ) { group -> group.title }
        } else {
            items
        }

    private fun refreshItems() {
        super.setValues(getFilteredItems())
    }

    override fun setValues(values: List<GeneratedOrderCreationGroupContract>) {
        items = values
        // Runs before filtering, so a single group is selected even when the current query hides
        // it.
        if (values.size == 1) {
            state.selectedValue = values.single()
        }
        refreshItems()

        // Search shows only for three or more groups; with two it stays hidden.
        state.isSearchVisible = values.size >= 3
    }


    fun setQuery(q: String) {
        state.q = q
        refreshItems()
    }
}
