/*
 * Runs the presenter's validator for one field when its view loses focus; gaining focus does
 * nothing.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import android.view.View
import ru.syneren.eshop.entity.shoppingCart.validation.Field
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter

internal class FocusLostListener(private val presenter: OrderCreationPresenter
                                , private val field: Field<*>): View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus)
            presenter.applyValidator(field)
    }
}
