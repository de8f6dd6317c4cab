package ru.syneren.eshop.entity.shoppingCart.validation

class ScopedReceiverPhonePredicate(
    private val owner: ShoppingCartFields,
) : (ScopedState) -> Boolean {
    /**
     * True when no other person receives, or when owner accepts the receiverPhone length.
     */
    override fun invoke(scoped: ScopedState): Boolean =
        !scoped.isReceivingByAnotherPerson || owner.isPhoneLengthValid(scoped.receiverPhone)
}
