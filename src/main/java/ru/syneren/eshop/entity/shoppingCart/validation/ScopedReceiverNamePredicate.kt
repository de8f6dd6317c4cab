package ru.syneren.eshop.entity.shoppingCart.validation

class ScopedReceiverNamePredicate(
    private val owner: ShoppingCartFields,
) : (ScopedState) -> Boolean {
    /**
     * True only when another person receives and owner accepts receiverEmail.
     */
    override fun invoke(scoped: ScopedState): Boolean = scoped.isReceivingByAnotherPerson && owner.isEmailValid(scoped.receiverEmail)
}
