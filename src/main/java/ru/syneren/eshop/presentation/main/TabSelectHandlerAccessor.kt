/*
 * Object function that maps a view to its tabSelectHandler, which takes a tab and a string.
 */
package ru.syneren.eshop.presentation.main

import client.Tab

internal object TabSelectHandlerAccessor : (MainView) -> ((Tab, String) -> Unit) by { it.tabSelectHandler }
