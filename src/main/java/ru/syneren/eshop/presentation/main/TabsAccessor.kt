/*
 * Maps a view to a bound, writable reference to its tabs list property.
 */
package ru.syneren.eshop.presentation.main

import client.Tab
import kotlin.reflect.KMutableProperty0

internal object TabsAccessor : (MainView) -> KMutableProperty0<List<Tab>> by { it::tabs }
