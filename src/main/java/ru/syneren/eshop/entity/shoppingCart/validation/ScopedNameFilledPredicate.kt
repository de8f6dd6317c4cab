package ru.syneren.eshop.entity.shoppingCart.validation

object ScopedNameFilledPredicate : (ScopedState) -> Boolean {
    /**
     * True whenever no other person receives; otherwise requires a non-blank receiverName.
     */
    override fun invoke(scoped: ScopedState): Boolean = !scoped.isReceivingByAnotherPerson || scoped.receiverName.isNotBlank()
}
