/*
 * Reads the delivery-address value under key, falling back to an empty string when none is stored.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

internal class StringValueLookup(private val key: String) : (ScopedState) -> String {
    override fun invoke(scopedState: ScopedState): String {
        return scopedState.deliveryAddressValues[key] ?: ""
    }
}
