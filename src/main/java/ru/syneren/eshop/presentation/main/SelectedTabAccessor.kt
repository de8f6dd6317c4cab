/*
 * Maps a view to a bound, writable reference to its nullable selectedTab property.
 */
package ru.syneren.eshop.presentation.main

import client.Tab
import kotlin.reflect.KMutableProperty0

internal object SelectedTabAccessor : (MainView) -> KMutableProperty0<Tab?> by { it::selectedTab }
