/*
 * Holds a ViewAction2 and two arguments; invoke returns a ViewInvoke1 that applies them to the
 * action resolved for p1.
 */
package app.bridge

internal class BindClosure2(
    val outer: ViewAction2<*, *, *, *>,
    val argument1: Any?,
    val argument2: Any?
) : (Any?) -> () -> Unit {
    override fun invoke(p1: Any?): () -> Unit = ViewInvoke1(this, p1)
}
