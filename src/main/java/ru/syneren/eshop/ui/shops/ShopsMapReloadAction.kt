/*
 * No-argument action that asks the presenter to hide search.
 */
package ru.syneren.eshop.ui.shops

class ShopsMapReloadAction(val fragment: ShopsMapFragment) : Function0<Unit> {
    override fun invoke() = reload()

    private fun reload() {
        fragment.presenter.hideSearch()
    }

}
