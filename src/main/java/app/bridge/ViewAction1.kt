/*
 * Lets a presenter call a one-argument view method as a plain function; each call binds the
 * argument into a BindClosure1 for the strategy, and the no-argument dispatch asks the strategy to
 * flush for the owner.
 */
package app.bridge

import app.PresenterRef

class ViewAction1<TView : Any, TOwner : PresenterRef<TView>, T1>(
    getAction: TView.() -> (T1) -> Unit,
    private val owner: TOwner,
    val strategy: ActionStrategy<TView, TOwner>
) : ViewActionBase<TView, TOwner>(), (T1) -> Unit {
    internal val action = getAction
    override fun dispatch() {
        strategy.flush(owner)
    }

    fun dispatch(t1: T1) {
        // The closure is handed over with the owner, so the strategy chooses when the view method
        // actually runs.
        strategy.runOrDefer(owner, BindClosure1(this, t1))
    }

    override operator fun invoke(p1: T1) {
        dispatch(p1)
    }
}
