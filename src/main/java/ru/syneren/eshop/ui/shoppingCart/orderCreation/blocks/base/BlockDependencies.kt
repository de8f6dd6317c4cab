/*
 * Bundles the parent view, state holder and diff callback that every block view holder needs, so
 * each block takes one argument.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base

import android.view.ViewGroup
import client.BaseModel
import kotlin.reflect.KClass
import ru.syneren.eshop.ui.shoppingCart.orderCreation.state.StateDiffCallback
import ru.syneren.eshop.ui.shoppingCart.orderCreation.state.StateHolder

class BlockDependencies(
    val parentView: ViewGroup,
    val stateHolder: StateHolder,
    val callback: StateDiffCallback<BaseModel, KClass<*>>
)
