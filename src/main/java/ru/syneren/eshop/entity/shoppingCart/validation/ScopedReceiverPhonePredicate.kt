package ru.syneren.eshop.entity.shoppingCart.validation

class ScopedReceiverPhonePredicate(
    private val owner: ShoppingCartFields,
) : (ScopedState) -> Boolean {
    /**
     * True only when another person receives and owner accepts the receiverPhone length.
     */
    override fun invoke(scoped: ScopedState): Boolean =
        scoped.isReceivingByAnotherPerson && owner.isPhoneLengthValid(scoped.receiverPhone)
}
