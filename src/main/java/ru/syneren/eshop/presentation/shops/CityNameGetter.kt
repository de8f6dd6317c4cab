/*
 * Maps a shops view to a bound, writable reference to its nullable city name.
 */
package ru.syneren.eshop.presentation.shops

import kotlin.reflect.KMutableProperty0

internal object CityNameGetter : Function1<ShopsView, KMutableProperty0<String?>> {
    override fun invoke(it: ShopsView): KMutableProperty0<String?> {
        return it::cityName
    }

}
