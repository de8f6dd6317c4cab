package client

import ru.syneren.eshop.entity.shoppingCart.validation.ScopedState

/**
 * Title, divider, description, weight, rows and fulfillment all come straight from source.
 */
data class DeliveryAddress(
    private val source: OrderCreationField.DeliveryAddress,
    val renderedGroups: List<DeliveryGroupItem>
) : OrderCreationDeliveryGroupRow() {

  override fun getTitle() = source.title
  override fun isDividerAfter() = source.dividerAfter
  override fun getDesc() = source.desc
  override fun getWeight() = source.weight
  override fun getItems() = source.fieldRows

  override fun getFulfillment() = source.fulfillment

  /**
   * Returns the first group matching the selected delivery cities group id, or null if none
   * matches.
   */
  fun findGroup(scopedState: ScopedState) = renderedGroups.find { it.id == scopedState.selectedDeliveryCitiesGroupId }
}
