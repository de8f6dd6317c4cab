/*
 * Maps a view to a bound reference to its isNetworkAvailable property, so the caller can both read
 * it and write it.
 */
package ru.syneren.eshop.presentation.main

import kotlin.reflect.KMutableProperty0

internal object IsNetworkAvailableAccessor : (MainView) -> KMutableProperty0<Boolean> by { it::isNetworkAvailable }
