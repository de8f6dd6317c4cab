package ru.syneren.eshop.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.napsy.injir.R

class TabFragmentTransaction(
    fragment: TabContainerFragment,
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    containerId: Int
) :
    l.a.a.h.a.a(activity, fragmentManager, containerId) {
    override fun q(command: l.a.a.i.c, fragment: Fragment?, nextFragment: Fragment?, transaction: FragmentTransaction?) {
        // A command that is not l.a.a.i.d_2, or does not carry a FlaggedScreen, counts as enabled.
        val screen = (command as? l.a.a.i.d_2)?.a() as? FlaggedScreen

        val isScreenEnabled = screen?.isEnabled ?: true

        // A null fragment or a disabled screen leaves the transaction without custom animations.
        if (fragment != null && isScreenEnabled) {
            transaction?.setCustomAnimations(
                R.anim.enter,
                R.anim.exit,
                R.anim.pop_enter,
                R.anim.pop_exit
            )
        }
    }
}
