/*
 * Lets a screen configure its toolbar, and BaseArgsFragment calls it from onViewCreated.
 */
package ru.syneren.eshop.ui

interface ToolbarSetup {
    fun setupToolbar()
}
