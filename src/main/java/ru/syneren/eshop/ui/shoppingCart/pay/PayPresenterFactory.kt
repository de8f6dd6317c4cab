/*
 * Builds a PayPresenter from the three URLs in the fragment's args, which are read each time it is
 * invoked.
 */
package ru.syneren.eshop.ui.shoppingCart.pay

import ru.syneren.eshop.presentation.shoppingCart.PayPresenter

class PayPresenterFactory(private val fragment: PayFragment) : () -> PayPresenter {
    override fun invoke() : PayPresenter {
        return PayPresenter(fragment.args.url, fragment.args.successUrl, fragment.args.failUrl)
    }
}
