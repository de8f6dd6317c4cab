/*
 * Lets a presenter call a two-argument view method as a plain function: invoke forwards to
 * dispatch, which binds both arguments into a BindClosure2 and passes it with the owner to
 * strategy.runOrDefer.
 */
package app.bridge

import app.PresenterRef

class ViewAction2<TView : Any, TOwner : PresenterRef<TView>, T1, T2>(
    getAction: TView.() -> (T1, T2) -> Unit,
    private val owner: TOwner,
    val strategy: ActionStrategy<TView, TOwner>
) : ViewActionBase<TView, TOwner>(), (T1, T2) -> Unit {
    /**
     * ViewInvoke1 casts this receiver lambda to (Any?) -> Any?, passing the view as the first
     * parameter.
     */
    internal val action = getAction
    override fun dispatch() {
        strategy.flush(owner)
    }

    fun dispatch(
        t1: T1,
        t2: T2
    ) {
        strategy.runOrDefer(owner, BindClosure2(this, t1, t2))
    }

    override operator fun invoke(p1: T1, p2: T2) {
        dispatch(p1, p2)
    }
}
