/*
 * Opens one progress dialog while the fragment's isSendingOrder flag is set, and cancels and drops
 * it once the flag clears.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

import android.app.ProgressDialog

class LoadingDialogListener(private val fragment: OrderCreationFragment) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (fragment.isSendingOrder) {
            // The null check keeps repeated calls during sending from stacking a second dialog.
            if (fragment.progressDialog == null) {
                // context!! throws if the fragment is detached.
                fragment.progressDialog = ProgressDialog.show(
                    fragment.context!!,
                    "Подождите...",
                    "Идёт оформление заказа"
                )
            }
        } else {
            fragment.progressDialog?.cancel()
            // Clearing the field lets the next send open a new dialog.
            fragment.progressDialog = null
        }
    }
}
