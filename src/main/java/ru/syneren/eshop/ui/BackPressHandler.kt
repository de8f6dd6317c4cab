/*
 * Returns true when the implementer has consumed the back press.
 */
package ru.syneren.eshop.ui

interface BackPressHandler {
    fun handleBackPress(): Boolean
}
