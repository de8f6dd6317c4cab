/*
 * Wraps a six-argument view action so each call binds its arguments into BindClosure5 and hands
 * that closure, with the owner, to the strategy, which runs, keeps or drops it.
 */
package app.bridge

import app.PresenterRef

class ViewAction6<TView : Any, TOwner : PresenterRef<TView>, T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any>(
  private val action: (TView) -> ((T1, T2, T3, T4, T5, T6) -> Unit),
  private val owner: TOwner,
  val strategy: ActionStrategy<TView, TOwner>,
) : ViewActionBase<TView, TOwner>(), ((T1, T2, T3, T4, T5, T6) -> Unit) {
  override fun dispatch() {
    strategy.flush(owner)
  }

  /** Bind the supplied arguments and hand the call to the strategy. */
  fun apply(arg1: T1, arg2: T2, arg3: T3, arg4: T4, arg5: T5, arg6: T6) {
    strategy.runOrDefer(owner, BindClosure5(this, arg1, arg2, arg3, arg4, arg5, arg6))
  }

  /**
   * Forwarding to apply lets the object stand in for a plain six-argument function.
   */
  override fun invoke(arg1: T1, arg2: T2, arg3: T3, arg4: T4, arg5: T5, arg6: T6) {
    apply(arg1, arg2, arg3, arg4, arg5, arg6)
  }

  /**
   * getAction casts to Any?-typed parameters so closures without the generic types can call the
   * action.
   */
  companion object {
    /** Gives the argument closures access to the wrapped action. */
    @Suppress("UNCHECKED_CAST")
    fun getAction(viewAction: ViewAction6<*, *, *, *, *, *, *, *>): (Any?) -> ((Any?, Any?, Any?, Any?, Any?, Any?) -> Unit) =
      viewAction.action as (Any?) -> ((Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)
  }
}
