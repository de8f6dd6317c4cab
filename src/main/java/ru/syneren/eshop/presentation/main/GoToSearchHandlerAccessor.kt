/*
 * Object function that maps a view to its goToProductHandler, which takes a tab, a string and a
 * config state.
 */
package ru.syneren.eshop.presentation.main

import client.ConfigState
import client.Tab

internal object GoToSearchHandlerAccessor : (MainView) -> ((Tab, String, ConfigState) -> Unit) by { it.goToProductHandler }
