/*
 * Object function that maps a view to its goToTabHandler, which takes a tab, a view mode and a
 * config state.
 */
package ru.syneren.eshop.presentation.main

import client.ConfigState
import client.Tab
import client.ViewMode

internal object GoToTabHandlerAccessor : (MainView) -> ((Tab, ViewMode, ConfigState) -> Unit) by { it.goToTabHandler }
