/*
 * Shows board search results in a grid, with a sort popup, a filter button, pull-to-refresh and
 * loading of the next page when the list is scrolled to its end. Args carries the title, optional
 * parts of the search request and the config, and it is written and read through a serializer
 * built from a hand-listed set of fields. The presenter sets view state through observable
 * properties that push values into the bound views. The binding is inflated in onCreateView, bound
 * again in onViewCreated and cleared in onDestroyView, so view updates only land while the view
 * exists.
 */
package ru.syneren.eshop.ui.board.searchResult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import client.ConfigSerializer
import client.ConfigState
import client.SelectedSearchFiltersSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import ru.syneren.eshop.route.ExternalLink
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import client.GeneratedSearchSort
import client.SearchFilter
import client.SelectedSearchFilters
import client.StatusResult
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import org.jetbrains.anko.colorAttr
import ru.syneren.eshop.binding.BoardSearchResultFragmentBinding
import ru.syneren.eshop.presentation.board.SearchResultPresenter
import ru.syneren.eshop.presentation.board.BaseBoardPresenter
import ru.syneren.eshop.presentation.board.SortAndFiltersView
import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.board.filters.FiltersFragment
import ru.syneren.eshop.ui.board.filters.FILTERS_RESULT_KEY
import ru.syneren.eshop.ui.getRecyclerViewAdapter
import ru.syneren.eshop.ui.utils.setOnScrollToLastWatcher
import ru.syneren.eshop.ui.dipInt as dpToPx
import ru.syneren.eshop.ui.home.BaseHomeFragment
import ru.syneren.eshop.ui.base.home.adapter.toAdapterItems
import ru.syneren.eshop.ui.base.home.popup.SortPopup
import ru.syneren.eshop.ui.board.searchResult.LinkOpener
import ru.syneren.eshop.ui.board.searchResult.PopupClickListener
import ru.syneren.eshop.ui.board.searchResult.ReloadClickListener
import ru.syneren.eshop.ui.board.searchResult.SearchViewModelProvider
import ru.syneren.eshop.ui.board.searchResult.SettingsObserver
import ru.syneren.eshop.ui.board.searchResult.SortLabelObserver
import ru.syneren.eshop.ui.board.searchResult.SortSelectListener
import ru.syneren.eshop.ui.board.searchResult.SortTitleMapper
import ru.syneren.eshop.ui.board.searchResult.RefreshListener
import ru.syneren.eshop.ui.board.searchResult.RefreshObserver
import ru.syneren.eshop.ui.board.searchResult.VisibilityObserver
import ru.napsy.injir.R

class SearchResultFragment : BaseHomeFragment<SearchResultFragment.Args>(),
    SortAndFiltersView {

    override val backgroundRes: Int
        get() = R.drawable.main_back


    @Serializable
    data class Args(
        val title: String,
        val searchRequestId: String? = null,
        val searchRequestQ: String? = null,
        val searchRequestFilterValues: SelectedSearchFilters? = null,
        val searchRequestSortId: String? = null,
        val config: ConfigState
    ) : FragmentFactoryHolder<SearchResultFragment>(
        ::SearchResultFragment
    ) {
        companion object {
            /**
             * The field list's order fixes the indexes used in the rebuild lambda: it[0] is title
             * and it[5] is config. Adding or moving a field means changing both places in the same
             * order, or a cast fails when arguments are read back.
             */
            fun serializer() = ArgsSerializer<Args>("SearchResultFragment.Args", listOf(
                ArgsField("title", String.serializer()) { it.title },
                ArgsField("searchRequestId", String.serializer().nullable) { it.searchRequestId },
                ArgsField("searchRequestQ", String.serializer().nullable) { it.searchRequestQ },
                ArgsField("searchRequestFilterValues", SelectedSearchFiltersSerializer.nullable) { it.searchRequestFilterValues },
                ArgsField("searchRequestSortId", String.serializer().nullable) { it.searchRequestSortId },
                ArgsField("config", ConfigSerializer) { it.config }
            )) { Args(it[0] as String, it[1] as String?, it[2] as String?, it[3] as SelectedSearchFilters?, it[4] as String?, it[5] as ConfigState) }
        }
    }

    override val presenter: SearchResultPresenter by bindPresenter(this, SearchViewModelProvider(this))

    override var isSortAndFiltersVisible by observableVisibility(VisibilityObserver(this))
    override var searchSortSettings by observable(SettingsObserver(this))
    /**
     * The safe calls on binding make visibility updates that arrive while there is no view do
     * nothing.
     */
    override var isFiltersVisible by observableVisibility {
        binding?.filterButton?.isVisible = it
    }
    /**
     * An empty list shows emptyView; otherwise the parts are converted to adapter items and handed
     * to the adapter created in onViewCreated.
     */
    override var contentParts by observable<List<StatusResult>> {
        binding?.emptyView?.isVisible = it.isEmpty()
        recyclerViewAdapter.setItems(it.toAdapterItems())
    }
    override var isLoading by observableVisibility(RefreshObserver(this))
    override var selectedSearchSort by observable(SortLabelObserver(this))

    override val itemSelectCallback: (ExternalLink) -> Unit = LinkOpener(this)

    /**
     * The result listener is registered before navigating, so whatever FiltersFragment posts under
     * FILTERS_RESULT_KEY reaches the presenter, cast to SelectedSearchFilters.
     */
    override val filtersCallback: (List<SearchFilter>) -> Unit = {
        router.setResultListener(FILTERS_RESULT_KEY) { presenter.onFiltersApplied(it as SelectedSearchFilters) }
        router.navigateTo(FragmentCreatingFeature(FiltersFragment.Args(it), true, true))
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the observers above depend on that.
     */
    internal var binding: BoardSearchResultFragmentBinding? = null
    private var sortAndFiltersComponent: SortPopup<GeneratedSearchSort>? = null
    /**
     * Read-only access to the sort popup for the helper listeners in this package.
     */
    internal val sortFilterBar get() = sortAndFiltersComponent

    override fun createDataSource(): BaseBoardPresenter<*> {
        return presenter
    }

    override fun findToolbar(): Toolbar {
        // Throws if called while there is no view, so it belongs only in view-lifecycle code.
        return binding?.toolbar!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the recycler view below is given it and before
        // contentParts updates call setItems.
        recyclerViewAdapter = items.getRecyclerViewAdapter()
        // Binds to the view returned by onCreateView and stores that binding again for later use.
        BoardSearchResultFragmentBinding.bind(view).also { binding = it }.apply {
            boardSectionRecyclerView.run {
                adapter = recyclerViewAdapter
                layoutManager = createGridLayoutManager()
                addItemDecoration(buildItemDecoration())
                // Reaching the last item asks the presenter for the next page of results.
                setOnScrollToLastWatcher { presenter.loadNextPage() }
            }
            swipeRefreshLayout.run {
                setOnRefreshListener(RefreshListener(this@SearchResultFragment))
                // color resolved from the theme's colorAccent attribute
                setColorSchemeColors(context.colorAttr(R.attr.colorAccent))
            }
            findToolbar().title = presenter.title
            // The popup is 224 dp wide, converted to pixels; context!! requires the fragment to be
            // attached.
            sortAndFiltersComponent = SortPopup(
                context!!, dpToPx(224), titleMapper = SortTitleMapper
            )
            sortButton.setOnClickListener(PopupClickListener(this@SearchResultFragment, this))
            // The popup was assigned two lines above, so the non-null assertion holds here.
            sortAndFiltersComponent!!.setOnSelect(SortSelectListener(this@SearchResultFragment))
            filterButton.setOnClickListener(ReloadClickListener(this@SearchResultFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super call's return value is ignored; this fragment's own inflated layout is what
        // gets returned.
        super.onCreateView(inflater, container, savedInstanceState)
        return BoardSearchResultFragmentBinding.inflate(inflater, container, false)
            .also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views, and the null-safe observers become
        // no-ops until the next onCreateView.
        binding = null
    }

    /**
     * Uses the hand-built serializer from Args' companion, so the field order rules there apply.
     */
    override val argsSerializer: KSerializer<Args>
        get() = Args.serializer()

}
