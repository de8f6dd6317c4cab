/*
 * Base for form field validation. Each subclass supplies a value getter, a blank checker, a
 * requirement checker and a validity rule. isShown combines them, so a field counts only once the
 * state has validated it, and only if it is filled in or required for the selected receiving way.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

sealed class Field<T> {

    abstract fun isValid(state: OrderCreationBlocksState): Boolean

    abstract fun getValue(state: OrderCreationBlocksState): T

    protected abstract val blankChecker: BlankChecker<T>

    protected abstract val requiredChecker: RequiredChecker

    private fun checkNullable(state: OrderCreationBlocksState?): Boolean {
        return state?.let { isValid(it) } ?: false
    }

    private fun getValueOrNull(state: OrderCreationBlocksState?): T? {
        return state?.let { getValue(it) }
    }

    /**
     * Совпадает ли валидность нового и старого состояний
     *
     * @param newState - новое
     * @param oldState - старое
     *
     */
    fun sameValidity(newState: OrderCreationBlocksState, oldState: OrderCreationBlocksState?): Boolean {
        // A null old state counts as invalid, so a first valid new state reports a change of
        // validity.
        return checkNullable(oldState) == isValid(newState)
    }

    fun sameValue(newState: OrderCreationBlocksState, oldState: OrderCreationBlocksState?): Boolean {
        return getValueOrNull(oldState) == getValue(newState)
    }

    fun isShown(state: OrderCreationBlocksState): Boolean {
        val isRequired = requiredChecker.isRequired(state.selectedReceivingWayId)
        val isBlank = blankChecker.predicate(getValue(state))
        val isValidated = state.isValidated(this)
        // Example: a blank, optional phone gives (false || false) && validated, which is false, so
        // the field is not shown and subclasses treat it as valid.
        return (isBlank.not() || isRequired) && isValidated
    }
}
