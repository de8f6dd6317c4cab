/*
 * Shows the user agreement text followed by its link title. The link works both as a tappable URL
 * span and as a click on the whole text view, and both lead to block.link.url.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import client.UserAgreementSource
import org.jetbrains.anko.append
import ru.syneren.eshop.binding.TitleTextBinding
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockViewHolder
import ru.napsy.injir.R

class LicenceAgreementBlock(dependencies: BlockDependencies) : BlockViewHolder<UserAgreementSource>(R.layout.shopping_cart_order_creation_block_licence_agreement, dependencies) {
    private val binding = TitleTextBinding.bind(containerView)

    override fun bind(block: UserAgreementSource, state: OrderCreationBlocksState) {
        super.bind(block, state)

        binding.textView.apply {
            // Without LinkMovementMethod the URLSpan would render but not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            // Built anew on each bind, so a recycled holder never keeps an earlier agreement's
            // text.
            text = SpannableStringBuilder().apply {
                append(block.text)
                append(block.link.title, URLSpan(block.link.url))
            }
        }

        binding.textView.setOnClickListener(
            LicenceLinkClickListener(
                this,
                block
            )
        )
    }
}
