/*
 * Maps a shops view to a writable reference to its select-city button flag, bound to that
 * instance.
 */
package ru.syneren.eshop.presentation.shops

import kotlin.reflect.KMutableProperty0

internal object SelectCityButtonShowedGetter : Function1<ShopsView, KMutableProperty0<Boolean>> {
    override fun invoke(it: ShopsView): KMutableProperty0<Boolean> {
        return it::isSelectCityButtonShowed
    }

}
