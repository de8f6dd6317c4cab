/*
 * No-argument action that calls the fragment router's backTo with a null target.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

class ClearCouponAction(private val fragment: OrderCreationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.router.backTo(null)
    }
}
