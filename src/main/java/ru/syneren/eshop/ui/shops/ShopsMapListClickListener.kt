/*
 * Click handler that forwards every click to the presenter's showOnMap.
 */
package ru.syneren.eshop.ui.shops

import android.view.View

class ShopsMapListClickListener(val fragment: ShopsMapFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.showOnMap()
    }
}
