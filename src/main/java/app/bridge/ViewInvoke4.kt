package app.bridge

/**
 * Serves six-argument actions through BindClosure5, so the cast must match ViewAction6's action
 * taking six values.
 */
internal class ViewInvoke4(
    private val binder: BindClosure5,
    private val argument: Any?
) : () -> Unit {
    // Resolves the action for the given view and applies the captured arguments.
    override fun invoke() {
        ViewAction6.getAction(binder.outer)(argument).let {
            (it as (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)(
                binder.argument1,
                binder.argument2,
                binder.argument3,
                binder.argument4,
                binder.argument5,
                binder.argument6
            )
        }
    }
}
