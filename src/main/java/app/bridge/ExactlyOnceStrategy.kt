package app.bridge

import app.PresenterRef

/**
 * Runs a call at once when the view is attached; otherwise keeps the latest
 * call and runs it on the next flush with an attached view.
 */
class ExactlyOnceStrategy<TView : Any> : ActionStrategy<TView, PresenterRef<TView>> {
  /**
   * One slot only: two calls made while detached leave just the second to run.
   */
  private var pendingAction: ((TView) -> () -> Unit)? = null

  override fun flush(owner: PresenterRef<TView>) {
    val attached = owner.viewRef().get()
    if (attached != null) {
      pendingAction?.invoke(attached)?.invoke()
      // Cleared only when a view is attached; a flush while detached keeps the call.
      pendingAction = null
    }
  }

  override fun runOrDefer(owner: PresenterRef<TView>, applyArgs: TView.() -> () -> Unit) {
    val attached = owner.viewRef().get()
    if (attached != null) {
      applyArgs(attached)()
    } else {
      pendingAction = applyArgs
    }
  }
}
