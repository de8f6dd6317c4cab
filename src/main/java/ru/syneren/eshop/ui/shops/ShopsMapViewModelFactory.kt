/*
 * Creates the shops map presenter from the presenter parameters carried in the fragment's
 * arguments.
 */
package ru.syneren.eshop.ui.shops

import ru.syneren.eshop.presentation.shops.ShopsMapPresenter

class ShopsMapViewModelFactory(private val fragment: ShopsMapFragment) : Function0<ShopsMapPresenter> {
    override fun invoke(): ShopsMapPresenter = ShopsMapPresenter(fragment.args.presenterParams)
}
