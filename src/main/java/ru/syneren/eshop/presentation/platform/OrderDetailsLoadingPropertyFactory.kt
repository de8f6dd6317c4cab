package ru.syneren.eshop.presentation.platform

import kotlin.reflect.KMutableProperty0

internal object OrderDetailsLoadingPropertyFactory : (OrderCreationView) -> KMutableProperty0<Boolean> {
    /**
     * Returns a reference bound to this view's isLoading, not its current value.
     */
    override fun invoke(view: OrderCreationView): KMutableProperty0<Boolean> {
        return view::isLoading
    }
}
