/*
 * Searchable city picker. CitiesViewState receives updates from the presenter and forwards them to
 * this dialog, which shows them in a list. Text typed in the search field goes back to the
 * presenter through SearchTextWatcher.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import client.GeneratedOrderCreationGroupContract
import ru.syneren.eshop.binding.CitiesSearchBinding
import ru.syneren.eshop.presentation.orderCreation.groupSelection.GroupSelectionView
import ru.syneren.eshop.presentation.orderCreation.groupSelection.OrderCreationGroupPresenter
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

internal class CitiesDialog(
        override val presenter: OrderCreationGroupPresenter,
        context: Context,
        onCancel: () -> Unit
) : ItemListView<GeneratedOrderCreationGroupContract, GroupSelectionView>(
        layoutResId = R.layout.shopping_cart_order_creation_cities_dialog,
        context = context,
        onCancel = onCancel
) {
    /**
     * Null until onViewAttached. The search handlers reach it through safe calls, so they do
     * nothing before then.
     */
    var binding: CitiesSearchBinding? = null
        private set
    /**
     * Declared before init so that bindPresenter receives an initialized state.
     */
    private val state = CitiesViewState(this)

    init {
        bindPresenter(state, PresenterGetter(this))
    }

    private val adapter = LambdaDiffCallback(CityEquality)

    override fun onViewAttached(view: View) {
        // Binding is stored before super.onViewAttached because recyclerView throws until it is
        // set. The watcher is added only after the superclass has attached.
        val viewBinding = CitiesSearchBinding.bind(view)
        binding = viewBinding
        super.onViewAttached(view)
        viewBinding.searchEdit.addTextChangedListener(SearchTextWatcher(this))
    }

    override val recyclerView: RecyclerView
        get() = binding!!.citiesList

    override val diffCallback: LambdaDiffCallback<GeneratedOrderCreationGroupContract>
        get() = adapter

    override fun format(item: GeneratedOrderCreationGroupContract): CharSequence = item.title
}
