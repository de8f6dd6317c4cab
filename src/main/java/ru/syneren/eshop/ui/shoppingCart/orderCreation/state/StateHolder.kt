package ru.syneren.eshop.ui.shoppingCart.orderCreation.state

import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

/**
 * Класс - обертка над экземляром состояния [OrderCreationBlocksState]
 */
class StateHolder {

    /**
     * Stays null until the screen sets it. The adapter and StateDiffCallback both read it with !!
     * and throw while it is unset.
     */
    var state: OrderCreationBlocksState? = null

}
