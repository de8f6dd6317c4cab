package app.bridge

import app.PresenterRef

/**
 * Seven-argument view action; each call is handed to its strategy together
 * with the owning presenter reference.
 */
class ViewAction7<TView : Any, TOwner : PresenterRef<TView>, T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any>(
  private val action: (TView) -> ((T1, T2, T3, T4, T5, T6, T7) -> Unit),
  private val owner: TOwner,
  val strategy: ActionStrategy<TView, TOwner>,
) : ViewActionBase<TView, TOwner>(),
  ((T1, T2, T3, T4, T5, T6, T7) -> Unit) {
  /**
   * Runs a call the strategy held back while the view was detached; with ImmediateStrategy this
   * does nothing.
   */
  override fun dispatch() {
    strategy.flush(owner)
  }

  /** Bind the supplied arguments and hand the call to the strategy. */
  fun apply(arg1: T1, arg2: T2, arg3: T3, arg4: T4, arg5: T5, arg6: T6, arg7: T7) {
    // Arguments are captured now, while the view is looked up by the strategy, so a deferred call
    // uses the view attached at flush.
    strategy.runOrDefer(owner, ArgCapture7(this, arg1, arg2, arg3, arg4, arg5, arg6, arg7))
  }

  override fun invoke(arg1: T1, arg2: T2, arg3: T3, arg4: T4, arg5: T5, arg6: T6, arg7: T7) {
    apply(arg1, arg2, arg3, arg4, arg5, arg6, arg7)
  }

  /**
   * The cast erases the argument types, so values passed in must still match T1 to T7.
   */
  companion object {
    /** Gives the argument closures access to the wrapped action. */
    @Suppress("UNCHECKED_CAST")
    fun getAction(viewAction: ViewAction7<*, *, *, *, *, *, *, *, *>): (Any?) -> ((Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit) =
      viewAction.action as (Any?) -> ((Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)
  }
}
