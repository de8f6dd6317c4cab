package app.bridge

import app.PresenterRef

class ActionTask<TView : Any, TOwner : PresenterRef<TView>>
/**
 * Callable representing a view action bound to its owner. Execute
 * immediately or when the view is attached, depending on the strategy that
 * created it.
 */
(
  private val action: (TView) -> (() -> Unit),
  private val owner: TOwner,
  val strategy: ActionStrategy<TView, TOwner>
) : ViewActionBase<TView, TOwner>(), (() -> Unit) {
  /**
   * Runs a call the strategy held back; ImmediateStrategy never holds any.
   */
  override fun dispatch() {
    strategy.flush(owner)
  }

  /** Hand the call to the strategy. */
  override fun invoke() {
    execute()
  }

  /** Hand the call to the strategy. */
  fun execute() {
    // A new closure for each call; the strategy runs it at once, keeps it for flush, or drops it.
    strategy.runOrDefer(owner, CallClosure(this))
  }

  companion object {
    /** Gives the call closures access to the wrapped action. */
    @Suppress("UNCHECKED_CAST")
    fun getAction(task: ActionTask<*, *>): (Any?) -> (() -> Unit) =
      task.action as (Any?) -> (() -> Unit)
  }
}
