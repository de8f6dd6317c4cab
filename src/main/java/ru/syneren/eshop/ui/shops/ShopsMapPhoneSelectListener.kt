/*
 * Click handler bound to one phone, and each click reports that phone to the presenter.
 */
package ru.syneren.eshop.ui.shops

import android.view.View
import client.ShopPhone

class ShopsMapPhoneSelectListener(
    private val fragment: ShopsMapFragment,
    private val phone: ShopPhone
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.onPhoneClicked(phone)
    }
}
