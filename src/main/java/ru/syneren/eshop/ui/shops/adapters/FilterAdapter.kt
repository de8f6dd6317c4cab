/*
 * Renders shop filters as checkable chips and forwards taps to ShopsMapPresenter.toggleFilter. Two
 * lists drive it: filters decides which rows exist and selectedFilters decides which are checked.
 * Each setter replaces its list and rebinds every row. A tap does not change the chip here, so its
 * checked state moves only when setSelectedFilters is called again.
 */
package ru.syneren.eshop.ui.shops.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kodein.di.generic.instance
import ru.syneren.eshop.StringsProvider
import ru.syneren.eshop.entity.shops.ShopFilter
import ru.syneren.eshop.entity.shops.ShopFilterKind
import ru.syneren.eshop.kodein
import ru.syneren.eshop.presentation.shops.ShopsMapPresenter
import ru.syneren.eshop.ui.shops.views.ShopFilterItemView
import ru.napsy.injir.R

class FilterAdapter(
    private val presenter: ShopsMapPresenter
) : RecyclerView.Adapter<FilterItemViewHolder>() {

    private val stringsProvider: StringsProvider by kodein.instance()

    private var selectedFilters: List<ShopFilter> = listOf()

    private var filters: List<ShopFilter> = listOf()

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        val itemView = holder.itemView as ShopFilterItemView
        with(filters[position]) {
            // The when is an expression with no else branch, so a new ShopFilterKind value must
            // get a label here before the code compiles.
            itemView.text = when (this.kind) {
                ShopFilterKind.Favorites -> stringsProvider.getText(R.string.shops_favoriteFilter)
                ShopFilterKind.WorkingNow -> stringsProvider.getText(R.string.shops_workingNowFilter)
            }
            // A chip is checked when selectedFilters holds a filter equal to this one, so with an
            // empty selection every chip is unchecked.
            itemView.isChecked = selectedFilters.contains(this)
            itemView.setOnClickListener {
                presenter.toggleFilter(this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder =
        FilterItemViewHolder(ShopFilterItemView(parent.context))

    fun setSelectedFilters(selectedFilters: List<ShopFilter>) {
        this.selectedFilters = selectedFilters
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filters.size

    fun setFilters(shopFilterList: List<ShopFilter>) {
        filters = shopFilterList
        notifyDataSetChanged()
    }

}
