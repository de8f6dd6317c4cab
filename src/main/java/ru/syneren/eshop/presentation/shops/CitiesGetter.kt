/*
 * Maps a shops view to a bound reference to its cities list, so writes reach that instance.
 */
package ru.syneren.eshop.presentation.shops

import client.GeneratedCity
import kotlin.reflect.KMutableProperty0

internal object CitiesGetter : Function1<ShopsView, KMutableProperty0<List<GeneratedCity>>> {
    override fun invoke(it: ShopsView): KMutableProperty0<List<GeneratedCity>> {
        return it::cities
    }
}
