package ru.syneren.eshop.entity.shoppingCart.validation

class ScopedReceiverNamePredicate(
    private val owner: ShoppingCartFields,
) : (ScopedState) -> Boolean {
    /**
     * True when no other person receives, or when owner accepts receiverEmail.
     */
    override fun invoke(scoped: ScopedState): Boolean = !scoped.isReceivingByAnotherPerson || owner.isEmailValid(scoped.receiverEmail)
}
