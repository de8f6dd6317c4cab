/*
 * Lists ReceivingDatesCard shops for a single choice, labeling each by timeLabel and matching
 * items with ShopEquality.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import client.ReceivingDatesCard
import ru.syneren.eshop.binding.ShopsBinding
import ru.syneren.eshop.presentation.orderCreation.groupSelection.ScopedSingleSelection
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

internal class ShopsDialog(
        override val presenter: ScopedSingleSelection<ReceivingDatesCard>,
        context: Context, onCancel: () -> Unit
) : AbstractSelectionDialog<ReceivingDatesCard>(
        layoutId = R.layout.shopping_cart_order_creation_shops_dialog,
        context = context,
        onCancel = onCancel
) {

    /**
     * Stays null until onViewAttached binds the layout.
     */
    private var binding: ShopsBinding? = null
    /**
     * A single diff callback instance reused by every diffCallback read.
     */
    private val adapter = LambdaDiffCallback(ShopEquality)

    override fun onViewAttached(view: View) {
        // Must precede super.onViewAttached, because the recyclerView getter dereferences binding
        // with !! and throws while it is null.
        binding = ShopsBinding.bind(view)
        super.onViewAttached(view)
    }

    override val recyclerView: RecyclerView
        get() = binding!!.shopsView

    override val diffCallback: LambdaDiffCallback<ReceivingDatesCard>
        get() = adapter

    override fun format(item: ReceivingDatesCard): CharSequence = item.timeLabel
}
