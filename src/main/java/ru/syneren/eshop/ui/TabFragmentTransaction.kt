/*
 * An AppNavigator for one container that records each command before applying it, so
 * setupFragmentTransaction can read the Forward's screen and decide whether to add slide
 * animations.
 */
package ru.syneren.eshop.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.napsy.injir.R

class TabFragmentTransaction(
    fragment: TabContainerFragment,
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    containerId: Int
) :
    AppNavigator(activity, containerId, fragmentManager) {
    // The command being applied; setupFragmentTransaction reads its screen.
    private var command: Command? = null

    override fun applyCommand(command: Command) {
        // This must come before super, because the super call runs the transaction that reads this
        // field.
        this.command = command
        super.applyCommand(command)
    }

    override fun setupFragmentTransaction(screen: FragmentScreen, transaction: FragmentTransaction, fragment: Fragment?, nextFragment: Fragment) {
        // Only a Forward to a FlaggedScreen gives a screen here, and other commands give null.
        val screen = (command as? Forward)?.screen as? FlaggedScreen

        // A null screen counts as enabled.
        val isScreenEnabled = screen?.isEnabled() ?: true

        // Example: with no current fragment, or a FlaggedScreen whose isEnabled is false, the
        // transaction runs without animations.
        if (fragment != null && isScreenEnabled) {
            transaction.setCustomAnimations(
                R.anim.enter,
                R.anim.exit,
                R.anim.pop_enter,
                R.anim.pop_exit
            )
        }
    }
}
