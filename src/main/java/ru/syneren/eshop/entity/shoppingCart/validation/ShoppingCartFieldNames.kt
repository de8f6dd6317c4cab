package ru.syneren.eshop.entity.shoppingCart.validation

import client.GeneratedOrderContactsField
import client.GeneratedOrderCreationContacts
import client.OrderCreationConditions
import client.OrderCreationConfigForWay
import client.OrderCreationReceiverContacts
import client.ContactKind
import kotlin.reflect.KProperty1

// The names ShoppingCartFields and its checkers use for the values, getters and rules of this
// package (one declaration each, under the name it is written with).

internal val userNameProperty: KProperty1<OrderCreationBlocksState, String> = UserNameProperty.nameProperty
internal val userEmailProperty: KProperty1<OrderCreationBlocksState, String> = UserEmailProperty.emailProperty
internal typealias NameBlockGetter = ContactNameBlockValidator
internal typealias EmailBlockGetter = ContactEmailValidator
internal typealias EmailRule = UserEmailPredicate

// Pickup block: the city (points group) and the point in it.
internal val pickupPointProperty = SelectedPickupPointsGroupIdProperty
internal val returnPointProperty = SelectedPickupPointIdProperty
internal val isPickupPointRequired: (OrderCreationConfigForWay) -> Boolean = { it.pickupAddress != null }
internal val isReturnPointRequired: (OrderCreationConfigForWay) -> Boolean = { it.pickupAddress != null }
internal val hasPickupPointRule = HasPickupPointsGroupPredicate
internal val hasReturnPointRule = HasSelectedPickupPointId

// Courier block: the zones group; the zone is hasBlockRule / hasSelectedDeliveryRule.
internal val isDeliveryCitiesGroupRequired = HasDeliveryBlock
internal val hasSelectedDeliveryCitiesGroupRule = HasPrimaryValue
internal val ScopedState.primaryValue get() = selectedDeliveryCitiesGroupId

// Conditions block: date, time, "received by another person" and that person's contacts.
internal val OrderCreationConditions.dateSettings get() = date
internal val OrderCreationConditions.contacts get() = receiverContacts
internal val isTimeRequired: (OrderCreationConfigForWay) -> Boolean = { it.conditions?.time != null }
internal val hasSelectedTimeRule = ScopedAvailabilityPredicate
internal val conditionOptionProperty = receivingByAnotherPersonProperty
internal val isConditionOptionRequired = HasDeliveryBlockPredicate
internal val hasConditionOptionRule = NoOpScopedStateAction
internal val receiverNameProperty: KProperty1<ScopedState, String> = ScopedState::receiverName
internal val receiverPhoneProperty: KProperty1<ScopedState, String> = ScopedState::receiverPhone
internal typealias ReceiverNameBlockGetter = DeliveryNameBlockValidator
internal typealias ReceiverPhoneBlockGetter = DeliveryPhoneValidator
internal typealias ReceiverEmailBlockGetter = EmailBlockLookup
internal val hasReceiverNameRule = ScopedNameFilledPredicate
internal typealias ReceiverPhoneLengthRule = ScopedReceiverPhonePredicate
// Despite its name, ScopedReceiverNamePredicate checks the receiver's e-mail.
internal typealias ReceiverEmailRule = ScopedReceiverNamePredicate

// Additional info block: the comment.
internal val commentProperty = CommentProperty
internal val hasCommentRule = HasNonBlankComment
internal class CommentBlockGetter(@Suppress("UNUSED_PARAMETER") owner: ShoppingCartFields) : (OrderCreationConfigForWay) -> Boolean? {
    override fun invoke(blocks: OrderCreationConfigForWay): Boolean? = blocks.additionalInfo?.comment?.isRequired
}

// Address cells: required-ness of a cell by its id.
internal typealias IsAddressFieldRequired = FindOptionValue

internal val GeneratedOrderContactsField.required get() = isRequired
internal fun ShoppingCartFields.findBlockFlag(contacts: GeneratedOrderCreationContacts, kind: ContactKind) = isContactRequired(contacts, kind)
internal fun ShoppingCartFields.findContactFlag(contacts: OrderCreationReceiverContacts, kind: ContactKind) = isReceiverContactRequired(contacts, kind)
internal fun ShoppingCartFields.findUaBlockFlag(contacts: OrderCreationReceiverContacts, kind: ContactKind) = isReceiverContactRequired(contacts, kind)
