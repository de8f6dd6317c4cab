/*
 * Keeps the cities-and-shops dialog in step with the fragment's isSearchShown flag whenever a
 * state change is reported.
 */
package ru.syneren.eshop.ui.shops

/**
 * Observes whether state is changed
 */
class ShopsMapStateObserver(private val fragment: ShopsMapFragment) : Function1<Boolean, Unit> {

    override fun invoke(shown: Boolean) = onStateChanged(shown)

    private fun onStateChanged(shown: Boolean) {
        with(fragment) {
            citiesAndShopsDialogManager.setShown(isSearchShown)
        }
    }

}
