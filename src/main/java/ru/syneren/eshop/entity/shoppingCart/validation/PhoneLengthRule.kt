/*
 * Validates the user's phone by delegating its length check to the owning ShoppingCartFields.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

internal class PhoneLengthRule(
    private val owner: ShoppingCartFields
) : (OrderCreationBlocksState) -> Boolean {
    override fun invoke(state: OrderCreationBlocksState): Boolean {
        return owner.isPhoneLengthValid(state.userPhone)
    }

}
