/*
 * Boolean callback that shows or hides the dates dialog to match the fragment's isDatesPopUpShowed
 * flag.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

class ButtonStateListener(private val fragment: OrderCreationFragment) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.requireDatesDialogManager().setShown(fragment.isDatesPopUpShowed)
    }
}
