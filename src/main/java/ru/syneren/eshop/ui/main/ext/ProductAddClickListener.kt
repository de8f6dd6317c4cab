/*
 * Click listener bound to one alert block; each click passes that block to the presenter's
 * addProduct.
 */
package ru.syneren.eshop.ui.main.ext

import android.view.View
import client.UpdateRequiredAlert

internal class ProductAddClickListener(
    private val outer: MainActivity.ProductHost,
    private val subBlock: UpdateRequiredAlert
) : View.OnClickListener {
    override fun onClick(view: View) {
        outer.activity.presenter.addProduct(subBlock)
    }
}
