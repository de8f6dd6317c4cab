/*
 * Click handler that asks the presenter to dismiss the selected shop.
 */
package ru.syneren.eshop.ui.shops

import android.view.View

class ShopsMapHideSheetClickListener(val fragment: ShopsMapFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.dismissSelectedShop()
    }
}
