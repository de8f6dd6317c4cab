/*
 * Shows the pickup part of the form: a city selector, present only when the block has a
 * pickupPoint, and an address selector that is always shown. The group rendered for the current
 * scope gives the city text. The point inside that group gives the address subtitle. The cartModel
 * validators set each selector's error flag.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import android.view.View
import client.PickupAddress2
import ru.syneren.eshop.binding.OrderSelectorsBinding
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter
import ru.syneren.eshop.presentation.orderCreation.addressValidator
import ru.syneren.eshop.presentation.orderCreation.cityValidator
import ru.syneren.eshop.presentation.orderCreation.showPaymentEditor
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.TitledBlockViewHolder
import ru.napsy.injir.R

class PickupAddressBlock(
    dependencies: BlockDependencies,
    private val presenter: OrderCreationPresenter
) : TitledBlockViewHolder<PickupAddress2>(R.layout.shopping_cart_order_creation_block_pickup_address, dependencies) {
    private val binding = OrderSelectorsBinding.bind(containerView)
    override fun bind(block: PickupAddress2, state: OrderCreationBlocksState) {
        // bindWithTitle runs the base bind, so the block and state are recorded before the
        // selectors are filled.
        super.bindWithTitle(block, state)
        val selectedScope = state.selectedScoped
        val renderedPoints = block.findRenderedGroup(selectedScope)
        // If no group matches the scope, this stays null and the address text is cleared below.
        val receivingDates = renderedPoints?.findPointForScope(selectedScope)
        // The address counts as enabled once a group is found, even when no point in it matches
        // the scope.
        val enabled = renderedPoints != null
        val pickupPoint = block.pickupPoint
        if (pickupPoint != null) {
            val city = binding.cityView
            city.placeholder = pickupPoint.placeholder
            city.text = renderedPoints?.title
            city.error = !presenter.cartModel.cityValidator.isValid(state)
            city.setOnClickListener { presenter.showDeliveryValidator() }
            city.visibility = View.VISIBLE
        } else {
            // Hiding the city instead of leaving it untouched stops a recycled view from showing a
            // previous block's city.
            binding.cityView.visibility = View.GONE
        }
        binding.addressView.let {
            it.placeholder = block.returnPoint.placeholder
            it.text = receivingDates?.subtitle
            it.error = !presenter.cartModel.addressValidator.isValid(state)
            it.setOnClickListener {
                // A click opens the payment editor only when a group exists. Otherwise the
                // presenter moves on to the next block.
                if (enabled) {
                    presenter.showPaymentEditor()
                } else {
                    presenter.selectNextBlock()
                }
            }
        }
    }
}
