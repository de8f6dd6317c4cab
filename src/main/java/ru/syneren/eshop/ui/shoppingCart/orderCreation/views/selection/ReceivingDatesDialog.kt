/*
 * Picks one receiving date. ScopedSingleSelection supplies the ReceivingTime values, each shown as
 * text from Formatters.dateFormatter and diffed with CartItemEquality.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.binding.DatesListBinding
import ru.syneren.eshop.entity.shoppingCart.receiving.ReceivingTime
import ru.syneren.eshop.presentation.orderCreation.groupSelection.ScopedSingleSelection
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.Formatters
import ru.napsy.injir.R

internal class ReceivingDatesDialog(
        override val presenter: ScopedSingleSelection<ReceivingTime>,
        context: Context,
        onCancel: () -> Unit
) : AbstractSelectionDialog<ReceivingTime>(
        layoutId = R.layout.shopping_cart_order_creation_receiving_dates_dialog,
        context = context,
        onCancel = onCancel
) {
    /**
     * Null until onViewAttached, so recyclerView must not be read before the view is attached.
     */
    private var binding: DatesListBinding? = null
    /**
     * Created once per dialog and returned by every diffCallback read.
     */
    private val adapter = LambdaDiffCallback(CartItemEquality)

    override fun onViewAttached(view: View) {
        // Set before super.onViewAttached, since recyclerView throws while binding is null.
        binding = DatesListBinding.bind(view)
        super.onViewAttached(view)
    }

    /**
     * The datesView from the bound layout hosts the list.
     */
    override val recyclerView: RecyclerView
        get() = binding!!.datesView
    override val diffCallback: LambdaDiffCallback<ReceivingTime>
        get() = adapter

    override fun format(item: ReceivingTime): CharSequence = Formatters.dateFormatter.format(item)
}
