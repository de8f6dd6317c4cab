package summer.android

import androidx.fragment.app.Fragment

abstract class VisibilityAwareFragment : Fragment() {

    override fun y3() {
        notifyVisibilityIfNeeded()
        super.y3()
    }

    open fun onBecameVisible() {}

    private fun notifyVisibilityIfNeeded() {

        // Walks up the parent chain until a parent reports i3()
        var shouldNotify = false
        var parent = this.O2()

        while (!shouldNotify && parent != null) {
            shouldNotify = parent.i3()
            parent = parent.O2()
        }

        // Fires when this fragment or any ancestor returns true from i3().
        if (i3() || shouldNotify) onBecameVisible()
    }
}
