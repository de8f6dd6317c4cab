/*
 * Keys a result by its runtime class, so all instances of one class share a key.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import client.ResultBase
import kotlin.reflect.KClass

internal object ClassKeyExtractor : (ResultBase) -> KClass<out ResultBase> {
    override fun invoke(it: ResultBase): KClass<out ResultBase> = it::class
}
