/*
 * A field whose value and rule read the whole order state. It is valid whenever it is not shown,
 * and otherwise only when its rule passes.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

class ScalarField<T>(
    private val getValue: (OrderCreationBlocksState) -> T,
    override val blankChecker: BlankChecker<T>,
    override val requiredChecker: RequiredChecker,
    private val rule: (OrderCreationBlocksState) -> Boolean
) : Field<T>() {

    override fun isValid(state: OrderCreationBlocksState): Boolean {
        return isShown(state).not() || rule.invoke(state)
    }

    override fun getValue(state: OrderCreationBlocksState): T {
        return getValue.invoke(state)
    }
}
