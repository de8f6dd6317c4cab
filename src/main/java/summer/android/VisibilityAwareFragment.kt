package summer.android

import androidx.fragment.app.Fragment

abstract class VisibilityAwareFragment : Fragment() {

    override fun onResume() {
        super.onResume()
        notifyVisibilityIfNeeded()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) notifyVisibilityIfNeeded()
    }

    open fun onBecameVisible() {}

    private fun notifyVisibilityIfNeeded() {

        // Walks up the parent chain until a parent reports isHidden
        var shouldNotify = true
        var parent = this.parentFragment

        while (shouldNotify && parent != null) {
            shouldNotify = !parent.isHidden
            parent = parent.parentFragment
        }

        // Fires when neither this fragment nor any ancestor is hidden.
        if (!isHidden && shouldNotify) onBecameVisible()
    }
}
