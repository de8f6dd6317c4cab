package app.bridge

import app.PresenterRef

/**
 * Decides when a view action runs relative to the view being attached.
 */
interface ActionStrategy<TView : Any, TOwner : PresenterRef<TView>> {
  /** Execute any deferred payloads when the view is already attached. */
  fun flush(owner: TOwner) {
  }

  /**
   * Run the action immediately if the view is attached, or store it to be executed on flush.
   */
  fun runOrDefer(owner: TOwner, applyArgs: TView.() -> () -> Unit)
}
