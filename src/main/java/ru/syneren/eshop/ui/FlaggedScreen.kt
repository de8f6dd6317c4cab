/*
 * Cicerone fragment screen with a fixed enabled flag that builds its fragment without a
 * FragmentFactory.
 */
package ru.syneren.eshop.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

abstract class FlaggedScreen(
    private val isEnabled: Boolean
) : FragmentScreen {

    abstract fun createFragment(): Fragment

    /**
     * The factory is ignored and createFragment() does the work.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = createFragment()

    fun isEnabled(): Boolean {
        return isEnabled
    }

}
