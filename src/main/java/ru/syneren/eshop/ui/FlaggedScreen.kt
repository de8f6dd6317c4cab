package ru.syneren.eshop.ui

abstract class FlaggedScreen(
    private val isEnabled: Boolean
) : l.a.a.h.a.b() {

    /**
     * Fixed when the screen is constructed.
     */
    fun isEnabled(): Boolean {
        return isEnabled
    }

}
