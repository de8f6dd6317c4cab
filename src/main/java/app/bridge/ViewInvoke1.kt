package app.bridge

/**
 * argument acts as the action's receiver; the returned function must take two arguments.
 */
internal class ViewInvoke1(
    private val binder: BindClosure2,
    private val argument: Any?
) : () -> Unit {
    // Resolves the action for the given view and applies the captured arguments.
    override fun invoke() {
        (binder.outer.action as (Any?) -> Any?)(argument)
            .let { (it as (Any?, Any?) -> Unit)(binder.argument1, binder.argument2) }
    }
}
