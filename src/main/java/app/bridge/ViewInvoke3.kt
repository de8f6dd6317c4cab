package app.bridge

/**
 * argument is the action's receiver; the returned function must accept exactly four arguments, or
 * the cast fails.
 */
internal class ViewInvoke3(
    private val binder: BindClosure4,
    private val argument: Any?
) : () -> Unit {
    // Resolves the action for the given view and applies the captured arguments.
    override fun invoke() {
        (binder.outer.action as (Any?) -> Any?)(argument).let {
            (it as (Any?, Any?, Any?, Any?) -> Unit)(
                binder.argument1,
                binder.argument2,
                binder.argument3,
                binder.argument4
            )
        }
    }
}
