package ru.syneren.eshop.entity.shoppingCart.validation

/**
 * Whether a [ScopedState] has a pickup points group selected.
 */
internal object HasPickupPointsGroupPredicate : (ScopedState) -> Boolean {
    /**
     * Checks only the group, so a group with no point chosen still returns true.
     */
    override fun invoke(scopedState: ScopedState): Boolean = scopedState.selectedPickupPointsGroupId != null
}
