/*
 * Shows a board's content as a grid list with pull-to-refresh and a search menu item, acting as
 * the SearchView2 view for BoardListPresenter. The presenter is built from Args. It assigns
 * contentParts, isLoading and isSearchVisible, whose observable blocks push those values into the
 * adapter, the refresh spinner and the menu item. The binding lives from onCreateView to
 * onDestroyView. Tapping search only notifies the presenter, while visibilityAction opens
 * BoardSearchFragment.
 */
package ru.syneren.eshop.ui.board.boardList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import client.BoardSearchPlaceholder
import client.ConfigSerializer
import client.ConfigState
import kotlinx.serialization.builtins.serializer
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import client.StatusResult
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import org.jetbrains.anko.colorAttr
import ru.syneren.eshop.binding.BoardListFragmentBinding
import ru.syneren.eshop.openExternalLink
import ru.syneren.eshop.presentation.board.BaseBoardPresenter
import ru.syneren.eshop.presentation.board.BoardListPresenter
import ru.syneren.eshop.presentation.board.SearchView2
import ru.syneren.eshop.route.ExternalLink
import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.board.search.BoardSearchFragment
import ru.syneren.eshop.ui.getRecyclerViewAdapter
import ru.syneren.eshop.ui.home.BaseHomeFragment
import ru.syneren.eshop.ui.home.ItemMapper
import ru.napsy.injir.R
import summer.android.PresenterFragment

class BoardListFragment : BaseHomeFragment<BoardListFragment.Args>(),
    SearchView2 {

    /**
     * Set in onCreateView and cleared in onDestroyView, so that views are not held after they are
     * destroyed.
     */
    private var binding: BoardListFragmentBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override var contentParts: List<StatusResult> by PresenterFragment.observable {
        recyclerViewAdapter.setItems(ItemMapper.map(it))
    }

    override var isLoading: Boolean by PresenterFragment.observable {
        // With no view, the spinner update is skipped.
        binding?.swipeRefreshLayout?.isRefreshing = isLoading
    }
    /**
     * Stays null until onCreateOptionsMenu runs. Any visibility set before that is applied there
     * and again in onResume.
     */
    private var searchItem : MenuItem? = null

    /**
     * Opens BoardSearchFragment, passing the search placeholder and config it receives.
     */
    override val visibilityAction: ((BoardSearchPlaceholder, ConfigState) -> Unit) = { search, config ->
        router.navigateTo(FragmentCreatingFeature(BoardSearchFragment.Args(search, config), true, true))
    }
    override var isSearchVisible: Boolean by PresenterFragment.observable {
        searchItem?.isVisible = isSearchVisible
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.catalog_categories_search -> {
                // Does not navigate by itself; it leaves the next step to the presenter.
                presenter.notifyStateChanged()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        searchItem?.isVisible = isSearchVisible
    }

    override val actionHandler: ((ExternalLink) -> Unit) = { link ->
        requireContext().openExternalLink(link.deepLink)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BoardListFragmentBinding.bind(view)

        // The adapter is created here and then given to the RecyclerView below.
        recyclerViewAdapter = items.getRecyclerViewAdapter()
        binding.boardSectionRecyclerView.run {
            adapter = recyclerViewAdapter
            layoutManager = createGridLayoutManager()
            addItemDecoration(buildItemDecoration())
        }

        binding.swipeRefreshLayout.run {
            // The refresh spinner is turned off only through isLoading.
            setOnRefreshListener { presenter.refresh() }
            setColorSchemeColors(
                context.colorAttr(R.attr.colorAccent)
            )
        }

        findToolbar().title = presenter.boardTitle
    }

    /**
     * The !! throws a NullPointerException if this is called with no view or with a layout that
     * lacks R.id.toolbar.
     */
    override fun findToolbar(): Toolbar = view?.findViewById<Toolbar>(R.id.toolbar)!!

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.catalog_categories, menu)
        searchItem = menu.findItem(R.id.catalog_categories_search)
        // Applies any value of isSearchVisible set before the menu existed.
        searchItem?.isVisible = isSearchVisible
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called.
        setHasOptionsMenu(true)

        // attachToRoot is false because the fragment manager adds the returned view to its
        // container.
        val binding = BoardListFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override val presenter: BoardListPresenter by bindPresenter {
        BoardListPresenter(args.boardId, args.boardTitle, args.config)
    }

    /**
     * The presenter also serves as the base class's data source.
     */
    override fun createDataSource(): BaseBoardPresenter<*> = presenter

    override val argsSerializer: KSerializer<Args> = Args.serializer()

    // Arguments the fragment is created from; also passed to its presenter
    @Serializable
    data class Args(
        val boardId : String
        , val boardTitle : String
        , val config: ConfigState
    ) : FragmentFactoryHolder<BoardListFragment>(::BoardListFragment) {
        companion object {
            /**
             * The factory reads values by index, so the list order must match it: 0 is boardId, 1
             * is boardTitle, 2 is config. Reordering the entries would make the casts fail.
             */
            fun serializer() = ArgsSerializer<Args>("BoardListFragment.Args", listOf(
                ArgsField("boardId", String.serializer()) { it.boardId },
                ArgsField("boardTitle", String.serializer()) { it.boardTitle },
                ArgsField("config", ConfigSerializer) { it.config }
            )) { Args(it[0] as String, it[1] as String, it[2] as ConfigState) }
        }
    }
}
