/*
 * Board search screen: it shows a search field whose hint comes from the presenter and forwards
 * each text change and submit to a suggestions presenter built from the fragment's arguments.
 * Suggestion lists assigned to this view are passed to a list adapter, and picking a suggestion
 * opens the search results screen. onCreateView inflates the layout, then onViewCreated binds it,
 * restyles the SearchView and creates the adapter, which must exist before any suggestions are
 * assigned. The arguments travel through a hand-built serializer that reads its fields back by
 * position.
 */
package ru.syneren.eshop.ui.board.search

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import client.BoardSearchPlaceholder
import client.BoardSearchSerializer
import client.BoardSearchSuggestion
import client.ConfigSerializer
import client.ConfigState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import org.jetbrains.anko.colorAttr
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import ru.syneren.eshop.binding.SearchFragmentBinding
import ru.syneren.eshop.presentation.board.SearchSuggestionsPresenter
import ru.syneren.eshop.presentation.board.SuggestionsView
import ru.syneren.eshop.ui.FragmentCreatingFeature as ArgsScreen
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import ru.syneren.eshop.ui.BaseArgsFragment
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.board.search.suggestion.SuggestionAdapter
import ru.syneren.eshop.ui.board.searchResult.SearchResultFragment
import ru.syneren.eshop.ui.utils.decoration.ItemDividerDecoration
import ru.napsy.injir.R
import summer.android.PresenterFragment

class BoardSearchFragment : BaseArgsFragment<BoardSearchFragment.Args>(), SuggestionsView {

    @Serializable
    data class Args(
        @Serializable(with = BoardSearchSerializer::class) val search: BoardSearchPlaceholder,
        @Serializable(with = ConfigSerializer::class) val config: ConfigState
    ) : FragmentFactoryHolder<BoardSearchFragment>(::BoardSearchFragment) {
        companion object {
            /**
             * The factory lambda reads fields by index, so it[0] and it[1] must follow the order
             * of this list. Reordering the fields without changing the casts makes decoding fail.
             */
            fun serializer() = ArgsSerializer<Args>("BoardSearchFragment.Args", listOf(
                ArgsField("search", BoardSearchSerializer) { it.search },
                ArgsField("config", ConfigSerializer) { it.config }
            )) { Args(it[0] as BoardSearchPlaceholder, it[1] as ConfigState) }
        }
    }

    /**
     * Assigned only in onViewCreated. If a suggestion list is assigned before then, reading this
     * lateinit property throws.
     */
    private lateinit var suggestionsAdapter: SuggestionAdapter

    /**
     * On each assignment the new list is handed to the adapter.
     */
    override var suggestions: List<BoardSearchSuggestion> by PresenterFragment.observable {
        suggestionsAdapter.setItems(suggestions)
    }

    /**
     * The chosen query is used both as the title and as the request text of the results screen,
     * together with the config state supplied by the caller.
     */
    override val onSelect: (String, ConfigState) -> Unit = { query, state ->
        router.navigateTo(
            ArgsScreen(
                SearchResultFragment.Args(
                    title = query,
                    searchRequestQ = query,
                    config = state
                ),
                true,
                true
            )
        )
    }

    /**
     * Shows the loading error as a long toast. requireContext throws if the fragment is not
     * attached.
     */
    override val dismissAction: () -> Unit = {
        Toast.makeText(
            requireContext(),
            stringsProvider.getText(R.string.catalog_error_loading),
            Toast.LENGTH_LONG
        ).show()
    }

    override val backgroundRes: Int? = R.drawable.main_back

    /**
     * The presenter gets the search placeholder and config from the deserialized arguments.
     */
    override val presenter by bindPresenter { SearchSuggestionsPresenter(args.search, args.config) }

    override val argsSerializer: KSerializer<Args> = Args.serializer()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        SearchFragmentBinding.bind(view).apply {
            searchView.queryHint = presenter.search.placeholder

            val searchTextView = searchView.findViewById<TextView>(R.id.search_src_text)
            searchTextView.textColor = Color.BLACK
            searchTextView.setHintTextColor(Color.parseColor("#BEBEBE"))

            searchView.apply {
                // Keeps the SearchView expanded, so the text field shows at once instead of a
                // collapsed icon.
                isIconified = false

                // Removing the drawable and setting a zero max width with adjustViewBounds makes
                // the magnifier take no space. The safe call skips all of this if the view is not
                // found.
                searchView.findViewById<ImageView>(R.id.search_mag_icon)?.apply {
                    setImageDrawable(null)
                    adjustViewBounds = true
                    maxWidth = 0
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }

                findViewById<ImageView>(R.id.search_close_btn)?.apply {
                    val tint = context.colorAttr(R.attr.titleTextColor)
                    // mutate gives this wrapped drawable its own state, so the tint does not
                    // change other users of the same resource.
                    val cross = ContextCompat.getDrawable(context, R.drawable.catalog_search_close)?.run {
                        DrawableCompat.wrap(this).mutate().also { DrawableCompat.setTint(it, tint) }
                    }
                    setImageDrawable(cross)
                }

                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // A null query becomes an empty string. Returning false leaves the
                    // SearchView's default submit handling in place.
                    override fun onQueryTextSubmit(query: String?) = run {
                        presenter.onQuerySubmitted(query ?: "")
                        clearFocus()
                        false
                    }

                    // Every edit is forwarded, including the empty text after the field is
                    // cleared.
                    override fun onQueryTextChange(query: String?): Boolean {
                        presenter.onQueryChanged(query ?: "")
                        return false
                    }
                })
            }

            suggestionsAdapter = SuggestionAdapter(searchView, presenter)

            with(suggestionsRecyclerView) {
                adapter = suggestionsAdapter
                // The list's own size does not depend on how many suggestions it shows.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)

                val color = ContextCompat.getColor(context, R.color.dividerColor)
                val divider = ItemDividerDecoration(color, context.dip(1), context.dip(16))
                addItemDecoration(divider)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded. The screen's own layout is inflated and
        // returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        forbidOnApplicationStop(true)
        return SearchFragmentBinding.inflate(inflater, container, false).root
    }
}
