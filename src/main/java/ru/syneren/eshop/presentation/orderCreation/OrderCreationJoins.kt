package ru.syneren.eshop.presentation.orderCreation

import client.DeliveryMethod
import client.DiscountParams
import client.GeneratedOrderContactsField
import client.GeneratedOrderItem
import client.Identity
import ru.syneren.eshop.domain.shoppingCart.DiscountController
import ru.syneren.eshop.entity.shoppingCart.CartUpdate
import ru.syneren.eshop.entity.shoppingCart.validation.FieldGroup
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.entity.shoppingCart.validation.ShoppingCartFields
import ru.syneren.eshop.entity.shoppingCart.validation.TotalPrice
import kotlinx.coroutines.launch

// The order form's fields under the names its validators and presenter read them by.
internal val ShoppingCartFields.nameScalar get() = nameField
internal val ShoppingCartFields.emailScalar get() = emailField
internal val ShoppingCartFields.phoneScalar get() = phoneField
internal val ShoppingCartFields.nameFieldScalar get() = receivingWayField
internal val ShoppingCartFields.cityGroupField get() = timeField
internal val ShoppingCartFields.cityIdField get() = deliveryCityField
internal val ShoppingCartFields.scopedFields get() = getBlocksByWayId()
internal val ShoppingCartFields.selectedDateField get() = dateField
internal val ShoppingCartFields.deliveryField get() = returnPointField
internal val ShoppingCartFields.cityField get() = receiverNameField
internal val ShoppingCartFields.streetField get() = receiverPhoneField
val ShoppingCartFields.deliveryGroup get() = receiverContactsGroup
val ShoppingCartFields.contactGroup get() = contactsGroup

/** The blocks that still hold an invalid field. */
fun ShoppingCartFields.validatedBlocks(blocks: List<client.BaseModel>, state: OrderCreationBlocksState) =
    filterVisibleBlocks(blocks, state)

/** The offered receiving ways. */
internal val client.GeneratedOrderCreationReceivingWays.ways get() = fields
internal val client.OrderReceivingWayField.id get() = wayId

/** A block's place in the form. */
internal val Identity.startTime: Long get() = priority

/** Every field of the form is shown as validated. */
fun OrderCreationBlocksState.validateAll() = withFullValidation()

/** The stored form state (DeliverySettingsRepository behind CartStateHolder). */
typealias OrderCreationBlocksStateDao = CartStateHolder

/** The stored state, or an empty one (no way chosen yet) when nothing is stored. */
fun CartStateHolder.load(): OrderCreationBlocksState =
    getCart() ?: OrderCreationBlocksState("", "", "", "", emptyMap())

fun CartStateHolder.save(state: OrderCreationBlocksState) = setCart(state)

internal suspend fun DiscountController.calculate(items: List<GeneratedOrderItem>, params: DiscountParams) =
    calculateTotalPrice(items, params)

/** The discount, a percent of the cart's price: the presenter shows its block when above zero. */
internal val TotalPrice.amount: Double get() = discount

/** The receiving way of a state, as its order is sent. */
internal fun OrderCreationBlocksState.discountParams(): DiscountParams =
    DeliveryMethod.values().first { it.toString() == selectedReceivingWayId }

/**
 * A contact row (name, phone or e-mail) keeps its holder while its field's value and validity stay
 * the same.
 */
class ItemValidator2(private val group: FieldGroup) : ItemValidator<GeneratedOrderContactsField> {
    override fun isValid(
        item: GeneratedOrderContactsField,
        previousState: OrderCreationBlocksState?,
        newState: OrderCreationBlocksState
    ): Boolean {
        val field = when (item.kind) {
            client.ContactKind.Name -> group.name
            client.ContactKind.Phone -> group.phone
            client.ContactKind.Email -> group.email
        }
        return ValidationUtils.validateAll(previousState, newState, field) &&
            ValidationUtils.validateAllReversed(previousState, newState, field)
    }
}

/** Changed or ended items: the discount presenter prices and lists them for the selected way. */
internal class EndedItemsUpdate(private val presenter: OrderCreationPresenter) {
    fun update(update: CartUpdate) {
        presenter.launch {
            presenter.router.applyDiscount(update.items.shopProducts, presenter.blocksState.discountParams())
        }
    }
}
