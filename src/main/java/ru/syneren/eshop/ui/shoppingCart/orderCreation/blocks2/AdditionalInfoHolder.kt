/*
 * Binds the comment block: it fills the input from the selected scoped state, shows an error when
 * the cart validator rejects the state, and sends each edit back to the presenter. Holders are
 * rebound, so the watcher from the last bind is kept in a field and removed before the text is
 * set, and a new watcher is added afterwards.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import client.AdditionalInfoSource
import ru.syneren.eshop.binding.CommentInputBinding
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter
import ru.syneren.eshop.presentation.orderCreation.validator
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.TitledBlockViewHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.setErrorShowed
import ru.syneren.eshop.ui.utils.helpers.setTextIfChanged
import ru.napsy.injir.R

class AdditionalInfoHolder(
        dependencies: BlockDependencies,
        private val presenter: OrderCreationPresenter
) : TitledBlockViewHolder<AdditionalInfoSource>(
        layoutId = R.layout.shopping_cart_order_creation_block_additional_info,
        dependencies = dependencies
) {

    private val binding = CommentInputBinding.bind(containerView)

    /**
     * This holds the watcher added in the latest bind, so that the next bind can detach it.
     */
    private var textWatcher: TextWatcher? = null

    override fun bind(
            block: AdditionalInfoSource,
            state: OrderCreationBlocksState
    ) {
        super.bindWithTitle(block, state)

        val comment = state.selectedScoped.comment

        binding.commentInputLayout.apply {
            hint = block.sourceInfo.label
            visibility = View.VISIBLE
            // The error is shown when validator.isValid returns false for the current state.
            this.setErrorShowed(isErrorShowed = !presenter.cartModel.validator.isValid(state))
        }

        binding.commentInput.apply {
            // Removing the old watcher before setTextIfChanged stops the programmatic text change
            // from calling saveComment. It also stops watchers piling up on a reused view.
            textWatcher?.let { removeTextChangedListener(it) }
            setTextIfChanged(comment)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // A null Editable is saved as an empty string.
                    presenter.saveComment(comment = editable?.toString() ?: "")
                }
            }.also { textWatcher = it })

            // Assigning this replaces any earlier focus listener. When the input loses focus, the
            // presenter applies the cart validator.
            onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    if (!hasFocus) presenter.applyValidator(presenter.cartModel.validator)
                }
            }
        }
    }
}
