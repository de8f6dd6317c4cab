/*
 * Defines every field of the order creation form and decides which blocks still need the user's
 * attention. Each field pairs a value getter, a blank checker, a requirement checker and a rule.
 * The requirement checkers hold this object and read config on each call, so updateConfig changes
 * what is required without rebuilding the fields. updateConfig also rebuilds the per-cell delivery
 * address fields. filterVisibleBlocks maps each block type to its fields and keeps the blocks that
 * have at least one invalid field.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.AdditionalInfoSource
import client.CashBack
import client.Contacts
import client.Conditions
import client.DeliveryAddress
import client.EmptyValue
import client.GeneratedOrderCreationConfig
import client.GeneratedOrderCreationContacts
import client.OrderCreationReceiverContacts
import client.PickupAddress2
import client.Prompt
import client.ReceivingWays
import client.UserAgreementSource
import client.BaseModel
import client.ImmediateDelay
import client.ContactKind
import client.Discount

class ShoppingCartFields {


    /**
     * Replaced only through updateConfig. While it is null, every WayBlockRequiredChecker and
     * WayRequiredChecker reports not required.
     */
    var config: GeneratedOrderCreationConfig? = null
        private set

    /**
     * Counts as blank only when the selected value is null. Its requirement is read from the
     * config's common blocks, not from a per-way entry.
     */
    val receivingWayField: ScalarField<Any?> = ScalarField(
        getValue = selectedReceivingWayIdProperty,
        blankChecker = BlankChecker.nullableValidator(),
        requiredChecker = WayRequiredChecker(
            owner = this,
            isRequired = NoOpAction,
        ),
        rule = NoOpReceivingWayAction
    )

    /**
     * Имя
     */
    val nameField: ScalarField<String> = ScalarField(
        getValue = userNameProperty,
        blankChecker = BlankChecker.stringValidator(),
        requiredChecker = WayBlockRequiredChecker(
            owner = this,
            isRequired = NameBlockGetter(this)
        ),
        rule = hasValueRule
    )

    /**
     * Телефон
     */
    val phoneField: ScalarField<String> = ScalarField(
        getValue = userPhoneProperty,
        blankChecker = BlankChecker.stringValidator(),
        requiredChecker = WayBlockRequiredChecker(
            owner = this,
            isRequired = PhoneBlockGetter(this)
        ),
        rule = PhoneLengthRule(this)
    )

    /**
     * As with name and phone, a blank email that is not required is never shown and so is always
     * valid. A filled-in email is checked by its rule even when it is optional.
     */
    val emailField: ScalarField<String> = ScalarField(
        getValue = userEmailProperty,
        blankChecker = BlankChecker.stringValidator(),
        requiredChecker = WayBlockRequiredChecker(
            owner = this,
            isRequired = EmailBlockGetter(this)
        ),
        rule = EmailRule(this)
    )

    /**
     * Groups the buyer's contact fields; receiverContactsGroup mirrors it for the receiver.
     */
    val contactsGroup = FieldGroup(
        name = nameField,
        phone = phoneField,
        email = emailField
    )

    /**
     * Pickup and return points use null as blank, so any non-null selection makes the field
     * subject to its rule once validated.
     */
    val pickupPointField: ScopedField<Any?> = ScopedField(
        getValue = pickupPointProperty,
        blankChecker = BlankChecker.nullableValidator(),
        requiredChecker = WayBlockRequiredChecker(
            owner = this,
            isRequired = isPickupPointRequired
        ),
        rule = hasPickupPointRule
    )

    val returnPointField: ScopedField<Any?> = ScopedField(
        getValue = returnPointProperty,
        blankChecker = BlankChecker.nullableValidator(),
        requiredChecker = WayBlockRequiredChecker(
            owner = this,
            isRequired = isReturnPointRequired
        ),
        rule = hasReturnPointRule
    )

    val deliveryCitiesGroupField: ScopedField<Any?> = ScopedField(
        getValue = selectedDeliveryCitiesGroupIdProperty,
        blankChecker = BlankChecker.nullableValidator(),
        requiredChecker = WayBlockRequiredChecker(
            owner = this,
            isRequired = isDeliveryCitiesGroupRequired
        ),
        rule = hasSelectedDeliveryCitiesGroupRule
    )

    /**
     * Required whenever the way's config has a delivery address block; the value comes from the
     * scoped state.
     */
    val deliveryCityField: ScopedField<Any?> = ScopedField(
        getValue = selectedDeliveryCityIdProperty,
        blankChecker = BlankChecker.nullableValidator(),
        requiredChecker = WayBlockRequiredChecker(
            owner = this,
            isRequired = hasBlockRule
        ),
        rule = hasSelectedDeliveryRule
    )

    /**
     * Дата
     */
    val dateField: ScopedField<Any?> = ScopedField(
        getValue = selectedDateProperty,
        blankChecker = BlankChecker.nullableValidator(),
        requiredChecker = WayBlockRequiredChecker(
            owner = this,
            isRequired = hasNestedValueRule
        ),
        rule = hasSelectedDateRule
    )

    val timeField: ScopedField<Any?> = ScopedField(
        getValue = selectedTimeProperty,
        blankChecker = BlankChecker.nullableValidator(),
        requiredChecker = WayBlockRequiredChecker(
            owner = this,
            isRequired = isTimeRequired
        ),
        rule = hasSelectedTimeRule
    )

    /**
     * anyValidator never reports blank. This field is therefore shown whenever the state has
     * validated it, whether or not the way requires it, and hasConditionOptionRule alone then
     * decides validity.
     */
    val conditionOptionField: ScopedField<Any?> = ScopedField(
        getValue = conditionOptionProperty,
        blankChecker = BlankChecker.anyValidator(),
        requiredChecker = WayBlockRequiredChecker(
            owner = this,
            isRequired = isConditionOptionRequired
        ),
        rule = hasConditionOptionRule
    )

    val receiverNameField: ScopedField<String> = ScopedField(
        getValue = receiverNameProperty,
        blankChecker = BlankChecker.stringValidator(),
        requiredChecker = WayBlockRequiredChecker(
            owner = this,
            isRequired = ReceiverNameBlockGetter(this)
        ),
        rule = hasReceiverNameRule
    )

    val receiverPhoneField: ScopedField<String> = ScopedField(
        getValue = receiverPhoneProperty,
        blankChecker = BlankChecker.stringValidator(),
        requiredChecker = WayBlockRequiredChecker(
            owner = this,
            isRequired = ReceiverPhoneBlockGetter(this)
        ),
        rule = ReceiverPhoneLengthRule(this)
    )

    val receiverEmailField: ScopedField<String> = ScopedField(
        getValue = receiverEmailProperty,
        blankChecker = BlankChecker.stringValidator(),
        requiredChecker = WayBlockRequiredChecker(
            owner = this,
            isRequired = ReceiverEmailBlockGetter(this)
        ),
        rule = ReceiverEmailRule(this)
    )

    val receiverContactsGroup = FieldGroup(
        name = receiverNameField,
        phone = receiverPhoneField,
        email = receiverEmailField
    )

    val commentField: ScopedField<String> = ScopedField(
        getValue = commentProperty,
        blankChecker = BlankChecker.stringValidator(),
        requiredChecker = WayBlockRequiredChecker(
            owner = this,
            isRequired = CommentBlockGetter(this)
        ),
        rule = hasCommentRule
    )

    /**
     * Поля адреса доставки по идентификатору поля
     */
    private var blocksByWayId = emptyMap<String, ScopedField<String>>()

    /**
     * Returns the delivery address cell fields keyed by cell id, as last built by updateConfig.
     */
    fun getBlocksByWayId(): Map<String, ScopedField<String>> {
        return blocksByWayId
    }

    /**
     * Блоки, в которых есть невалидные поля
     */
    fun filterVisibleBlocks(
        blocks: List<BaseModel>,
        state: OrderCreationBlocksState
    ): List<BaseModel> {
        // Keeps a block only when hidesBlock is false, that is, when at least one of its fields is
        // invalid; input order is preserved.
        return blocks.filter { hidesBlock(it, state).not() }
    }

    /**
     * Валидны ли все поля блока
     */
    private fun hidesBlock(
        block: BaseModel,
        state: OrderCreationBlocksState
    ): Boolean {
        // Reports true when all of the block's fields are valid. An empty list gives true, so
        // CashBack, Prompt, UserAgreementSource, EmptyValue, ImmediateDelay and Discount are
        // always dropped. DeliveryAddress includes every cell field that updateConfig built,
        // gathered from all ways. The when has no else branch, so a new BaseModel subtype needs a
        // case here.
        return when (block) {
            is Contacts -> listOf(nameField, emailField, phoneField)
            is ReceivingWays -> listOf(receivingWayField)
            is AdditionalInfoSource -> listOf(commentField)
            is CashBack,
            is Prompt,
            is UserAgreementSource -> emptyList()
            is PickupAddress2 -> listOf(pickupPointField, returnPointField)
            is DeliveryAddress -> listOf(
                deliveryCitiesGroupField,
                deliveryCityField,
                *blocksByWayId.values.toTypedArray()
            )
            is Conditions -> listOf(
                dateField,
                timeField,
                conditionOptionField,
                receiverNameField,
                receiverEmailField,
                receiverPhoneField
            )
            EmptyValue,
            ImmediateDelay -> emptyList()
            is Discount -> emptyList()
        }.all { it.isValid(state) }
    }

    fun updateConfig(config: GeneratedOrderCreationConfig?) {
        // Gathers cell ids from every way's delivery address rows into a set, so an id used by
        // several ways gets one field. A null config or missing rows yield an empty set.
        val fieldIds = config?.configsForWay?.flatMap { way ->
            way.deliveryAddress?.fieldRows?.flatMap { it.cells } ?: emptyList()
        }?.map { it.id }?.toSet() ?: emptySet()
        // Reuses the existing field for an id that is still present, creates one otherwise, and
        // drops ids no longer in the config. Example: old ids {a, b} and new ids {b, c} keep b's
        // instance, add c and drop a.
        blocksByWayId = fieldIds.map {
            it to (blocksByWayId[it] ?: ScopedField<String>(
                getValue = StringValueLookup(it),
                blankChecker = BlankChecker.stringValidator(),
                requiredChecker = WayBlockRequiredChecker(this, IsAddressFieldRequired(it)),
                rule = HasNonBlankStringValue(it)
            ))
        }.toMap()
        // Assigned after the map is rebuilt; the checkers read it on each isRequired call.
        this.config = config
    }

    internal fun isContactRequired(
        contacts: GeneratedOrderCreationContacts,
        kind: ContactKind
    ): Boolean? {
        // Takes the required flag of the first entry of that kind, or null when none matches;
        // WayBlockRequiredChecker turns null into not required.
        return contacts.fields.firstOrNull { it.kind == kind }?.required
    }

    internal fun isReceiverContactRequired(
        contacts: OrderCreationReceiverContacts,
        kind: ContactKind
    ): Boolean? {
        // The same lookup over the receiver's contact entries.
        return contacts.fields.firstOrNull { it.kind == kind }?.required
    }

    internal fun isEmailValid(
        email: String
    ): Boolean {
        // Needs an @ followed by non-blank text. Everything after the first @ must then contain no
        // further @, at least one dot and no two dots in a row. The part before @ is not checked.
        if (email.contains("@") && email.substringAfterLast("@").isNotBlank()) {
            val domain = email.substringAfter("@")
            return domain.isNotBlank() && domain.contains("@").not() && domain.contains(".") && domain.contains("..").not()
        }
        return false
    }

    /**
     * Длина телефона валидна, если в нём от 11 до 15 символов
     */
    internal fun isPhoneLengthValid(
        phone: String
    ): Boolean {
        // Counts every character, including any non-digits: 10 characters fail, 11 and 15 pass,
        // and 16 fail.
        return phone.length in 11..15
    }
}
