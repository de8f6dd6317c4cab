package app

import java.lang.ref.WeakReference

/**
 * What a view action needs of its presenter: the view attached to it now, if any.
 */
interface PresenterRef<TView : Any> {
    fun viewRef(): WeakReference<TView>
}
