/*
 * Base for bottom sheets that show a selectable list. A subclass supplies the RecyclerView, the
 * item text, the diff rules and the presenter, and onViewAttached builds a SelectorAdapter from
 * them. After that, selectItem and setItems feed that adapter, so call them only once the view is
 * attached.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.presentation.orderCreation.groupSelection.ListSelectionView
import ru.syneren.eshop.presentation.orderCreation.groupSelection.SelectionPresenter
import ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters.SelectorAdapter
import ru.syneren.eshop.ui.utils.sheet.BaseBottomSheetView

abstract class ItemListView<T, TView : ListSelectionView<T>>(@LayoutRes layoutResId: Int,
                                                            context: Context,
                                                            onCancel: () -> Unit)
    : BaseBottomSheetView(layoutResId, context, onCancel) {

    abstract val recyclerView: RecyclerView
    abstract fun format(item: T): CharSequence
    abstract val diffCallback: DiffUtil.ItemCallback<T>
    abstract val presenter: SelectionPresenter<T, TView>

    /**
     * Created in onViewAttached, so selectItem or setItems before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemsAdapter: SelectorAdapter<T>

    /**
     * This reads recyclerView and diffCallback, so a subclass must have both ready before it calls
     * super.
     */
    override fun onViewAttached(view: View) {
        itemsAdapter = SelectorAdapter(
                PresentItemHandler(this),
                ItemTextFunction(this),
                diffCallback)

        recyclerView.adapter = itemsAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
    }

    fun selectItem(value: T?) {
        itemsAdapter.selectedItem = value
    }

    fun setItems(values: List<T>) {
        // submitList lets DiffUtil compare the new list with the previous one using diffCallback,
        // so not every row is redrawn.
        itemsAdapter.submitList(values)
    }
}
