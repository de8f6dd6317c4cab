/*
 * Returns a remains view's errorHandler, which takes an UpdateRequiredAlert;
 * ProductRemainsViewState binds it as an event.
 */
package ru.syneren.eshop.presentation.remains

import client.UpdateRequiredAlert

internal object ItemClickHandlerGetter : (ProductRemainsView) -> (UpdateRequiredAlert) -> Unit {
    override fun invoke(it: ProductRemainsView): (UpdateRequiredAlert) -> Unit = it.errorHandler
}
