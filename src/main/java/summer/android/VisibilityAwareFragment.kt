package summer.android

import androidx.fragment.app.Fragment

abstract class VisibilityAwareFragment : Fragment() {

    override fun onDestroy() {
        notifyVisibilityIfNeeded()
        super.onDestroy()
    }

    open fun onBecameVisible() {}

    private fun notifyVisibilityIfNeeded() {

        // Walks up the parent chain until a parent reports isHidden
        var shouldNotify = false
        var parent = this.parentFragment

        while (!shouldNotify && parent != null) {
            shouldNotify = parent.isHidden
            parent = parent.parentFragment
        }

        // Fires when this fragment or any ancestor is hidden.
        if (isHidden || shouldNotify) onBecameVisible()
    }
}
