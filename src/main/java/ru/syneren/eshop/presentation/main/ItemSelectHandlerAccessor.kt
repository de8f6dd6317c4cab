/*
 * Object function that maps a view to its itemSelectHandler, which receives an external link.
 */
package ru.syneren.eshop.presentation.main

import ru.syneren.eshop.route.ExternalLink

internal object ItemSelectHandlerAccessor : (MainView) -> ((ExternalLink) -> Unit) by { it.itemSelectHandler }
