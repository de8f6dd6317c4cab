/*
 * Adds a title and description header to blocks whose model is also a TitledBlock. The binding is
 * made once from the inflated layout. bindWithTitle first runs the base bind to record the block
 * in the callback and then fills the header.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base

import android.view.View
import androidx.annotation.LayoutRes
import client.BaseModel
import client.TitledBlock
import ru.syneren.eshop.binding.DescriptionTitleBinding
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.ui.setMarkdown

abstract class TitledBlockViewHolder<TBlock>(
    @LayoutRes layoutId: Int,
    dependencies: BlockDependencies
) : BlockViewHolder<TBlock>(layoutId, dependencies) where TBlock : BaseModel, TBlock : TitledBlock {

    private val binding = DescriptionTitleBinding.bind(containerView)

    // Not an override of bind: subclasses call it from their own bind to fill the title part.
    open fun bindWithTitle(block: TBlock, state: OrderCreationBlocksState) {
        super.bind(block, state)
        binding.let {
            it.title.text = block.title
            // GONE rather than INVISIBLE, so an empty description leaves no blank space under the
            // title.
            it.description.visibility =
                if (block.description.isNotEmpty()) View.VISIBLE else View.GONE
            it.description.setMarkdown(block.description)
        }
    }
}
