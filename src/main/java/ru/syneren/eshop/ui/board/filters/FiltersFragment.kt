/*
 * Shows the search filters screen: a list of filters fed from the presenter, a confirm button and
 * a toolbar item that clears every filter. Clicks on these go to FiltersPresenter, and the
 * presenter pushes state back through the observable properties selectedFilters and
 * isMultiSelectDialogShowed. Applying sends the selection to the router under FILTERS_RESULT_KEY
 * and then exits. Args carries the filter list and is serialized through ArgsSerializer.
 */
package ru.syneren.eshop.ui.board.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import client.SearchFilter
import client.SearchFilterSerializer
import client.SelectedSearchFilters

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

import ru.syneren.eshop.binding.CatalogFiltersBinding
import ru.syneren.eshop.presentation.board.BoardSearchView
import ru.syneren.eshop.presentation.board.FiltersPresenter
import kotlinx.serialization.builtins.ListSerializer
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import ru.syneren.eshop.ui.BaseArgsFragment
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.board.filters.adapter.FilterAdapter
import ru.syneren.eshop.ui.board.filters.views.MultiSelectFilterDialog
import ru.syneren.eshop.ui.dipInt
import ru.syneren.eshop.ui.utils.decoration.ItemDividerDecoration
import ru.napsy.injir.R
import summer.android.PresenterFragment

class FiltersFragment : BaseArgsFragment<FiltersFragment.Args>(), BoardSearchView {

    /**
     * Assigned in onViewCreated; as a lateinit it throws if the dialog flag is forwarded before
     * the view exists.
     */
    private lateinit var multiSelectDialogManager : MultiSelectFilterDialog
    internal lateinit var filtersAdapter: FilterAdapter

    /**
     * Applying the filters hands the selection to the results (which load again) and leaves this screen.
     */
    override val applyAction: () -> Unit = {
        router.sendResult(FILTERS_RESULT_KEY, selectedFilters)
        router.exit()
    }

    /**
     * Each selection the presenter sets goes to a FiltersSelectionHandler built around this
     * fragment.
     */
    override var selectedFilters: SelectedSearchFilters by PresenterFragment.observable(FiltersSelectionHandler(this))

    override val upIndicatorRes: Int? = R.drawable.main_back

    /**
     * Shows or hides the multi-select dialog whenever the presenter changes this flag.
     */
    override var isMultiSelectDialogShowed by PresenterFragment.observable<Boolean>{ multiSelectDialogManager.setShown(it) }

    override val presenter: FiltersPresenter by bindPresenter(FiltersPresenterProvider(this))

    override val argsSerializer: KSerializer<Args> = Args.serializer()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Matches the id given to the menu item in onCreateOptionsMenu; true marks the click
        // consumed, and any other item returns false.
        if (item.itemId == R.id.catalog_filters_cancel_item_menu) {
            presenter.clearFilters()
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Built before the layout is bound, so the recycler view below can take it as its adapter.
        filtersAdapter = FilterAdapter(presenter)

        CatalogFiltersBinding.bind(view).apply {
            filtersRecyclerView.apply {
                val context = this.context
                layoutManager = LinearLayoutManager(context)
                adapter = this@FiltersFragment.filtersAdapter
                // Rows are separated by a divider with width dipInt(1), inset on the left by
                // dipInt(16).
                val dividerColor = ContextCompat.getColor(context!!, R.color.dividerColor)
                val dividerWidth = dipInt(1)
                val dividerLeftPadding = dipInt(16)
                addItemDecoration(ItemDividerDecoration(dividerColor, dividerWidth, dividerLeftPadding))
            }
            // Takes the presenter's filter items as they stand when the view is created.
            filtersAdapter.submitList(presenter.filterItems)
            confirmFiltersButton.setOnClickListener {
                // Confirming goes through the presenter and does not send a result directly.
                presenter.submitFilters()
            }
        }

        // Dismissing the dialog is reported back to the presenter through dismissFilters.
        multiSelectDialogManager = MultiSelectFilterDialog(
                presenter.multiSelectPresenter,
                requireContext()
        ){presenter.dismissFilters()}

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Group 1, order 0; the id must stay equal to the one checked in onOptionsItemSelected, or
        // taps on this item are not handled.
        menu.add(1, R.id.catalog_filters_cancel_item_menu, 0, stringsProvider.getString(R.string.catalog_filters_cancel)).apply{
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the cancel item never appears.
        setHasOptionsMenu(true)
        // The result of super is discarded; onViewCreated binds this same layout again to reach
        // its views.
        return CatalogFiltersBinding.inflate(inflater, container, false).root
    }

    /**
     * Navigation arguments holding the filter list; the factory lambda creates a fresh
     * FiltersFragment.
     */
    @Serializable
    data class Args(
            val filters: List<@Serializable(with = SearchFilterSerializer::class) SearchFilter>
    ) : FragmentFactoryHolder<FiltersFragment>({FiltersFragment()}) {
        companion object {
            /**
             * The one field, at index 0, is read back as the filters list, so the field list and
             * the constructor call must stay in the same order.
             */
            fun serializer() = ArgsSerializer<Args>("FiltersFragment.Args", listOf(
                ArgsField("filters", ListSerializer(SearchFilterSerializer)) { it.filters }
            )) { @Suppress("UNCHECKED_CAST") Args(it[0] as List<SearchFilter>) }
        }
    }
}
