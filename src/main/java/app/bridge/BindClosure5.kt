/*
 * Holds a ViewAction6 and six arguments, not five; the returned ViewInvoke4 resolves the action
 * through ViewAction6.getAction rather than an action field.
 */
package app.bridge

internal class BindClosure5(
    val outer: ViewAction6<*, *, *, *, *, *, *, *>,
    val argument1: Any?,
    val argument2: Any?,
    val argument3: Any?,
    val argument4: Any?,
    val argument5: Any?,
    val argument6: Any?
) : (Any?) -> () -> Unit {
    override fun invoke(p1: Any?): () -> Unit = ViewInvoke4(this, p1)
}
