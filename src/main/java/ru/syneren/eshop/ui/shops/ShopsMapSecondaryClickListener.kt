/*
 * Click handler that asks the presenter to show search.
 */
package ru.syneren.eshop.ui.shops

import android.view.View

class ShopsMapSecondaryClickListener(private val fragment: ShopsMapFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.showSearch()
    }
}
