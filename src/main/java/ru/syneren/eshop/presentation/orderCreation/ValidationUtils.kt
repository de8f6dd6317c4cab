package ru.syneren.eshop.presentation.orderCreation

import ru.syneren.eshop.entity.shoppingCart.validation.Field
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

object ValidationUtils {
    /**
     * Принимаем состояние системы с предыдущими + обновленными значениями
     *           состояние системы после обновления
     *           список контролов
     * true - все контролы валидны (они все вернули true)
     * false - как только первым контролом такого нет, мы останавливаем работу цикла
     */
    fun validateAll(previousState: OrderCreationBlocksState?,
                    currentState: OrderCreationBlocksState,
                    vararg validators: Field<*>) = checkAll(previousState, currentState, *validators)


    /**
     * То же, что validateAll, но проверяет поля через sameValidity.
     */
    fun validateAllReversed(previousState: OrderCreationBlocksState?,
                            currentState: OrderCreationBlocksState,
                            vararg validators: Field<*>) = checkAllReversed(previousState, currentState, *validators)

    /**
     * Stops at the first field whose value differs, and returns true when no fields are given.
     * With fields a and b where a changed, it returns false without checking b.
     */
    private fun checkAll(previousState: OrderCreationBlocksState?,
                         currentState: OrderCreationBlocksState,
                         vararg qs: Field<*>): Boolean {
        for (q in qs) {
            // The current state is passed first and the previous state second.
            if (!q.sameValue(currentState, previousState)) return false
        }
        return true
    }

    private fun checkAllReversed(previousState: OrderCreationBlocksState?,
                                 currentState: OrderCreationBlocksState,
                                 vararg qs: Field<*>): Boolean {
        for (q in qs) {
            // Same early exit and empty-list result as checkAll, but it compares validity instead
            // of value.
            if (!q.sameValidity(currentState, previousState)) return false
        }
        return true
    }
}
