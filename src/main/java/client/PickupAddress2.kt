/*
 * Wraps an OrderCreationPickupAddress as a catalog item together with its rendered map point
 * groups. title, desc, weight, dividerAfter, pickupPoint and returnPoint all read straight through
 * to source.
 */
package client

import ru.syneren.eshop.entity.shoppingCart.validation.ScopedState

data class PickupAddress2(
    val source: OrderCreationPickupAddress,
    val renderedGroups: List<RenderedMapPoints>,
) : AbstractCatalogItem2() {
    val pickupPoint: OrderCreationField?
        get() = source.group
    val returnPoint: OrderCreationField
        get() = source.place
    /**
     * Returns the first group whose subtitle equals the selected pickup points group id, or null
     * when no group matches.
     */
    fun findRenderedGroup(scopedState: ScopedState) = renderedGroups.firstOrNull {
        it.subtitle == scopedState.selectedPickupPointsGroupId
    }
    override val dividerAfter: Boolean
        get() = source.dividerAfter
    override val desc: String
        get() = source.desc
    override val weight: Long
        get() = source.weight
    override val title: String
        get() = source.title

    override fun toString() = "PickupAddress(source=$source, renderedGroups=$renderedGroups)"
}
