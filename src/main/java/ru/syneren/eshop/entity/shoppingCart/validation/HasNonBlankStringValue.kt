/*
 * True when the delivery-address value under key exists and is not empty or whitespace.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

internal class HasNonBlankStringValue(private val key: String) : (ScopedState) -> Boolean {
    override fun invoke(scopedState: ScopedState): Boolean {
        return scopedState.deliveryAddressValues[key].isNullOrBlank().not()
    }
}
