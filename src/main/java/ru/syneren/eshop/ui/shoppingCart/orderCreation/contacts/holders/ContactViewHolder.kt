/*
 * Base row for one contact field: it inflates the given layout for the list and, on bind, passes
 * the field and its state to the shared diff callback.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.contacts.holders

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import client.GeneratedOrderContactsField
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

/**
 * Inflates with attachToRoot false, since RecyclerView adds the row to its parent itself.
 */
abstract class ContactViewHolder(
    layoutRes: Int,
    private val dependencies: ContactViewHolderDependencies
) : RecyclerView.ViewHolder(LayoutInflater.from(dependencies.parentView.context)
    .inflate(layoutRes, dependencies.parentView, false)) {

    open val containerView: View = itemView

    /**
     * Subclasses call this first, before they touch their own views.
     */
    open fun bind(item: GeneratedOrderContactsField, state: OrderCreationBlocksState) {
        dependencies.callback.putState(item, state)
    }
}
