/*
 * True once a pickup point is chosen, meaning selectedPickupPointId is non-null.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

internal data object HasSelectedPickupPointId : (ScopedState) -> Boolean {
    override fun invoke(scopedState: ScopedState): Boolean {
        return scopedState.selectedPickupPointId != null
    }
}
