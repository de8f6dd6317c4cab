/*
 * A field whose value and rule read state.selectedScoped rather than the whole state. Whether it
 * is shown is still judged on the full state, and a field that is not shown is always valid.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

class ScopedField<T>(
    private val getValue: (ScopedState) -> T,
    override val blankChecker: BlankChecker<T>,
    override val requiredChecker: RequiredChecker,
    private val rule: (ScopedState) -> Boolean
) : Field<T>() {

    override fun isValid(state: OrderCreationBlocksState): Boolean {
        val scoped = state.selectedScoped
        return isShown(state).not() || rule.invoke(scoped)
    }

    override fun getValue(state: OrderCreationBlocksState): T {
        return getValue.invoke(state.selectedScoped)
    }

}
