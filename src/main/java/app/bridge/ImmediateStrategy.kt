/*
 * Runs each call against the view the owner holds at that moment; nothing is kept, so flush has no
 * work.
 */
package app.bridge

import app.PresenterRef

class ImmediateStrategy<TView : Any> : ActionStrategy<TView, PresenterRef<TView>> {
  override fun flush(owner: PresenterRef<TView>) {
    super.flush(owner)
  }

  override fun runOrDefer(owner: PresenterRef<TView>, applyArgs: TView.() -> () -> Unit) {
    val attached = owner.viewRef().get()
    // Without an attached view the call is dropped.
    if (attached != null) {
      applyArgs(attached)()
    }
  }
}
