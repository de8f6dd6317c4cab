/*
 * When invoked as a function, it calls the fragment router's backTo with null as the target.
 */
package ru.syneren.eshop.ui.shoppingCart.pay

class OnRetryAction(private val fragment: PayFragment) : () -> Unit {
    override fun invoke() {
        retryPayment()
    }

    private fun retryPayment() {
        fragment.router.backTo(null)
    }
}
