/*
 * Shows search suggestions as rows of a RecyclerView, each inflated from a layout and filled
 * through a view binding. A tap on a row clears the search field's focus and then passes that
 * suggestion to the presenter. setItems swaps the whole list and redraws every row, so callers
 * hand over the complete current set each time.
 */
package ru.syneren.eshop.ui.board.search.suggestion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import client.BoardSearchSuggestion
import ru.syneren.eshop.presentation.board.SearchSuggestionsPresenter
import ru.syneren.eshop.binding.SuggestionItemBinding
import ru.napsy.injir.R

class SuggestionAdapter(
  private val searchView: SearchView,
  private val presenter: SearchSuggestionsPresenter
) : RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder>() {

  private var items: List<BoardSearchSuggestion> = listOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
    return SuggestionViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.catalog_search_item,
            parent,
            false
        )
    )
  }

  /**
   * Replaces the held list and redraws all rows; there is no diffing, so even a one-item change
   * rebinds every visible holder.
   */
  fun setItems(itemList: List<BoardSearchSuggestion>) {
    items = itemList
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun getItemCount(): Int = items.size

  /**
   * Declared inner so each holder can reach the adapter's searchView and presenter from its click
   * listener.
   */
  inner class SuggestionViewHolder(
      val containerView: View
  ) : RecyclerView.ViewHolder(containerView) {

    private val binding = SuggestionItemBinding.bind(containerView)

    fun bind(item: BoardSearchSuggestion) {
      binding.run {
        suggestionView.text = item.text
        root.setOnClickListener { 
          // Focus leaves the search field first, so it no longer holds input when the presenter
          // reacts to the chosen suggestion.
          searchView.clearFocus()
          presenter.onItemSelected(item)
        }
      }
    }
  }
}
