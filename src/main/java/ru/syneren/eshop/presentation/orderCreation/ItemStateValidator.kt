/*
 * Decides whether a date filter or time field item still holds after a blocks-state change. It
 * picks a field set by item type and requires two checks to pass on it.
 */
package ru.syneren.eshop.presentation.orderCreation

import client.DateFilter
import client.ResultBase
import client.TimeField
import ru.syneren.eshop.entity.shoppingCart.validation.Field
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.entity.shoppingCart.validation.ShoppingCartFields

class ItemStateValidator(private val validators: ShoppingCartFields) : ItemValidator<ResultBase> {

    override fun isValid(item: ResultBase, previousState: OrderCreationBlocksState?, newState: OrderCreationBlocksState): Boolean {
        // previousState may be null here and is passed on unchanged to both checks.
        val forwardValidator = ValidateFromOnly(previousState, newState)
        val backwardValidator = ValidationPairCheck(previousState, newState)
        // The && short-circuit means the second check runs only when the first passes.
        val validate: (Array<out Field<*>>) -> Boolean = {
            forwardValidator.validateFromOnly(*it) && backwardValidator.validate(
                    *it)
        }

        // This when has no else, so it compiles only because these two branches cover ResultBase.
        // Date filters depend on delivery, city id and selected date. Time fields depend on
        // selected date and city group.
        return when (item) {
            is DateFilter -> validate(arrayOf(
                    validators.deliveryField,
                    validators.cityIdField,
                    validators.selectedDateField
            ))
            is TimeField -> validate(arrayOf(
                    validators.selectedDateField,
                    validators.cityGroupField
            ))
        }
    }


}
