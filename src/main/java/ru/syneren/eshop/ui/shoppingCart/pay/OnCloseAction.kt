/*
 * When invoked as a function, it leaves the pay screen through the fragment router's exit.
 */
package ru.syneren.eshop.ui.shoppingCart.pay

class OnCloseAction(private val fragment: PayFragment) : () -> Unit {
    override fun invoke() {
        closeScreen()
    }

    private fun closeScreen() {
        fragment.router.exit()
    }
}
