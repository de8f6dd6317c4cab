/*
 * Checks only the state's userEmail, using the owner's isEmailValid.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

class UserEmailPredicate(
    private val owner: ShoppingCartFields,
) : (OrderCreationBlocksState) -> Boolean {
    override fun invoke(state: OrderCreationBlocksState): Boolean = owner.isEmailValid(state.userEmail)
}
