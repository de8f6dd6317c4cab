/*
 * Maps an order details view to a writable reference to its isLoading flag.
 */
package ru.syneren.eshop.presentation.platform

import kotlin.reflect.KMutableProperty0

internal object LoadingPropertyFactory : (OrderDetailsView) -> KMutableProperty0<Boolean> {
    override operator fun invoke(it: OrderDetailsView) = it::isLoading
}
