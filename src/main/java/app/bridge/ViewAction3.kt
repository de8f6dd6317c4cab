/*
 * Lets a presenter call a three-argument view method as a plain function: invoke forwards to
 * dispatch, which packs the arguments into a BindClosure3 and passes it with the owner to
 * strategy.runOrDefer.
 */
package app.bridge

import app.PresenterRef

class ViewAction3<TView : Any, TOwner : PresenterRef<TView>, T1, T2, T3>(
    getAction: TView.() -> (T1, T2, T3) -> Unit,
    private val owner: TOwner,
    val strategy: ActionStrategy<TView, TOwner>
) : ViewActionBase<TView, TOwner>(), (T1, T2, T3) -> Unit {
    internal val action = getAction
    override fun dispatch() {
        strategy.flush(owner)
    }

    fun dispatch(
        t1: T1,
        t2: T2,
        t3: T3
    ) {
        // ViewInvoke2 later resolves action for a view and applies these three values in order.
        strategy.runOrDefer(owner, BindClosure3(this, t1, t2, t3))
    }

    override operator fun invoke(p1: T1, p2: T2, p3: T3) {
        dispatch(p1, p2, p3)
    }
}
