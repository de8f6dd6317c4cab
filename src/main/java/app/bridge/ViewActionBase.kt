package app.bridge

import app.PresenterRef

/**
 * Base for wrappers that hand work for a presenter's target view to a strategy.
 */
sealed class ViewActionBase<TView : Any, TOwner : PresenterRef<TView>> {
  /**
   * Let the current strategy run any pending view action.
   */
  abstract fun dispatch()
}
