package ru.syneren.eshop.presentation.orderCreation

import client.GeneratedOrderContactsField
import client.ResultBase
import ru.syneren.eshop.entity.shoppingCart.validation.Field
import ru.syneren.eshop.entity.shoppingCart.validation.FieldGroup
import ru.syneren.eshop.entity.shoppingCart.validation.ShoppingCartFields

// The names the order blocks (ConditionsBlock, ContactsBlock, AdditionalInfoHolder) read the
// presenter's validators and the form's field groups by.

/** The conditions block's date and time rows keep their holder while their fields stay the same. */
val OrderCreationPresenter.itemsValidator: ItemValidator<ResultBase> get() = totalListener

/** The buyer's contact rows keep their holder while the buyer's fields stay the same. */
fun OrderCreationPresenter.priceFormatterOf(): ItemValidator<GeneratedOrderContactsField> = totalPriceFormatter

/** The buyer's contact fields (the contacts block). */
val ShoppingCartFields.scopedState: FieldGroup get() = contactGroup

/** The contact fields of the other person who receives the order (the conditions block). */
val ShoppingCartFields.receiverScopedState: FieldGroup get() = deliveryGroup

/** The additional info block's field: the comment. */
val ShoppingCartFields.validator: Field<String> get() = commentField
