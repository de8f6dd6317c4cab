/*
 * Stateless singleton that maps each model to its runtime class, so items of the same concrete
 * type yield equal KClass values.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

import client.BaseModel
import kotlin.reflect.KClass

object ItemClassSelector : Function1<BaseModel, KClass<out BaseModel>> {
    override fun invoke(item: BaseModel): KClass<out BaseModel> = item::class
}
