/*
 * Builds a screen's fragment from a factory holder and stores that holder as the fragment's
 * arguments, so the fragment must implement ArgumentsHost or the cast throws.
 */
package ru.syneren.eshop.ui

import androidx.fragment.app.Fragment

class FragmentCreatingFeature(
        private val factory: FragmentFactoryHolder<*>,
        replaceCurrentScreen: Boolean,
        showOnTop: Boolean
) : FlaggedScreen(showOnTop) {
    override fun createFragment(): Fragment {
        return factory.createFragment().also {
            (it as ArgumentsHost<Any?>).saveArgs(factory)
        }
    }
}

/**
 * The screen TabContainerFragment opens first in a tab.
 */
typealias FeatureScreen = FragmentCreatingFeature
