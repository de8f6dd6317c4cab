/*
 * Base for order-form block view holders. It inflates the given layout against the parent from
 * dependencies without attaching it, because RecyclerView attaches item views itself, and exposes
 * the root as containerView. Subclasses call super.bind first so the shared callback records each
 * block and state.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import client.BaseModel
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

abstract class BlockViewHolder<TBlock : BaseModel>(
    @LayoutRes layoutId: Int,
    private val dependencies: BlockDependencies
) : RecyclerView.ViewHolder(LayoutInflater.from(dependencies.parentView.context).inflate(layoutId, dependencies.parentView, false)) {

    open val containerView: View = itemView

    // Reports the bound block and state to the shared callback.
    open fun bind(block: TBlock, state: OrderCreationBlocksState) {
        dependencies.callback.putState(block, state)
    }
}
