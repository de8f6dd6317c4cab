/*
 * Exposes a GeneratedOrderCreationDeliveryAddress through getters that read source on every
 * access, next to the list of rendered delivery groups.
 */
package client

import ru.syneren.eshop.entity.shoppingCart.validation.ScopedState

data class DeliveryAddress(
    private val source: GeneratedOrderCreationDeliveryAddress,
    val renderedGroups: List<DeliveryGroupItem>
) : DividedBlock(), TitledBlock {

  override val title get() = source.title
  override val dividerAfter get() = source.dividerAfter
  val desc get() = source.desc
  override val description get() = desc
  override val weight get() = source.weight
  val items get() = source.fieldRows

  val fulfillment get() = source.group

  /**
   * Returns the first rendered group whose id equals the selected delivery-cities group id, or
   * null when none matches.
   */
  fun findGroup(scopedState: ScopedState) = renderedGroups.find { it.id == scopedState.selectedDeliveryCitiesGroupId }
}
