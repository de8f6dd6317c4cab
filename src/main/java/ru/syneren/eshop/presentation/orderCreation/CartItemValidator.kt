package ru.syneren.eshop.presentation.orderCreation

import client.AdditionalInfoSource
import client.BaseModel
import client.CashBack
import client.Conditions
import client.Contacts
import client.DeliveryAddress
import client.Discount
import client.EmptyValue
import client.ImmediateDelay
import client.PickupAddress2
import client.Prompt
import client.ReceivingWays
import client.UserAgreementSource
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.entity.shoppingCart.validation.ShoppingCartFields

class CartItemValidator(
    private val validators: ShoppingCartFields
): ItemValidator<BaseModel> {

    override fun isValid(
        item: BaseModel,
        oldState: OrderCreationBlocksState?,
        newState: OrderCreationBlocksState
    ): Boolean {

        // All three helpers are rebuilt on each call over the same pair of states.
        val from = ValidateFromState(oldState, newState)
        val to = ValidateToState(oldState, newState)
        val both = ValidateBoth(from, to)

        // This when is an expression with no else branch, so it must cover every BaseModel
        // subtype. A new subtype needs a branch here.
        return when(item) {
            is Contacts -> {
                to(
                    validators.nameScalar,
                    validators.emailScalar,
                    validators.phoneScalar
                )
            }
            is AdditionalInfoSource -> {
                to(validators.nameField)
            }
            is ReceivingWays -> {
                from(
                    validators.nameFieldScalar
                )
            }
            is DeliveryAddress -> {
                // Time and city are checked in both directions. The scoped fields are checked only
                // through to, and an empty map leaves just time and city.
                both(
                    validators.timeField,
                    validators.cityIdField
                ) && to(
                    validators.timeField,
                    validators.cityIdField,
                    *validators.scopedFields.values.toTypedArray()
                )
            }
            is PickupAddress2 -> {
                both(
                    validators.pickupPointField,
                    validators.deliveryField
                )
            }
            is Conditions -> {
                // Five fields must pass in both directions; city, street and email only through
                // to.
                both(
                    validators.deliveryField,
                    validators.cityIdField,
                    validators.selectedDateField,
                    validators.cityGroupField,
                    validators.phoneField
                ) && to(
                    validators.cityField,
                    validators.streetField,
                    validators.emailField
                )
            }
            is Discount, is EmptyValue, is CashBack, is UserAgreementSource, is Prompt, is ImmediateDelay -> {
                // These types pass whatever the old or new state.
                true
            }
        }
    }
}
