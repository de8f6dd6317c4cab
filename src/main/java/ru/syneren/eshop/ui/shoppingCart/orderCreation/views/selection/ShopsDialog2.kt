/*
 * A selection sheet for ReceivingDatesItem values. It binds the shops layout, shows each item by
 * its subtitle and treats two items as the same when they are equal.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import client.ReceivingDatesItem
import ru.syneren.eshop.binding.ShopsBinding
import ru.syneren.eshop.presentation.orderCreation.groupSelection.ScopedSingleSelection
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

class ShopsDialog2(override val presenter: ScopedSingleSelection<ReceivingDatesItem>,
                   context: Context,
                   onCancel: () -> Unit)
    : AbstractSelectionDialog<ReceivingDatesItem>(R.layout.shopping_cart_order_creation_shops_dialog, context, onCancel) {

    private var binding: ShopsBinding? = null

    /**
     * The binding must be set before super.onViewAttached, because that call reads recyclerView,
     * and recyclerView dereferences binding with !!.
     */
    override fun onViewAttached(view: View) {
        binding = ShopsBinding.bind(view)
        super.onViewAttached(view)
    }

    override val recyclerView: RecyclerView get() {
        return binding!!.shopsView
    }

    override fun format(item: ReceivingDatesItem): CharSequence {
        return item.subtitle
    }

    /**
     * Built once per dialog and returned by diffCallback. The lambda compares two items with
     * equals.
     */
    private val adapter = LambdaDiffCallback<ReceivingDatesItem> { a, b -> a == b }

    override val diffCallback: LambdaDiffCallback<ReceivingDatesItem> get() {
        return adapter
    }
}
