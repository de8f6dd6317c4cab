/*
 * Picks one GeneratedTimeInterval from a ScopedSingleSelection. Each interval is labeled through
 * Formatters.textFormatter, and list updates are diffed with TimeEquality.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import client.GeneratedTimeInterval
import ru.syneren.eshop.binding.TimesListBinding
import ru.syneren.eshop.presentation.orderCreation.groupSelection.ScopedSingleSelection
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.Formatters
import ru.napsy.injir.R

internal class ReceivingTimesDialog(
        override val presenter: ScopedSingleSelection<GeneratedTimeInterval>,
        context: Context,
        onCancel: () -> Unit
) : AbstractSelectionDialog<GeneratedTimeInterval>(
        layoutId = R.layout.shopping_cart_order_creation_receiving_times_dialog,
        context = context,
        onCancel = onCancel
) {

    /**
     * Holds the layout binding only after onViewAttached has run. Until then recyclerView fails
     * its non-null assertion.
     */
    private var binding: TimesListBinding? = null
    /**
     * Built once per dialog and reused for every diffCallback read.
     */
    private val adapter = LambdaDiffCallback(TimeEquality)

    override fun onViewAttached(view: View) {
        // Must come before super.onViewAttached, because recyclerView dereferences binding with !!
        // and throws while it is null.
        binding = TimesListBinding.bind(view)
        super.onViewAttached(view)
    }

    /**
     * The timesView from the bound layout hosts the list.
     */
    override val recyclerView: RecyclerView
        get() = binding!!.timesView

    override val diffCallback: LambdaDiffCallback<GeneratedTimeInterval>
        get() = adapter

    override fun format(item: GeneratedTimeInterval): CharSequence = Formatters.textFormatter.format(item)
}
