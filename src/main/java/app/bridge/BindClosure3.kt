/*
 * Holds a ViewAction3 and three arguments; invoke returns a ViewInvoke2 that applies them to the
 * action resolved for p1.
 */
package app.bridge

internal class BindClosure3(
    val outer: ViewAction3<*, *, *, *, *>,
    val argument1: Any?,
    val argument2: Any?,
    val argument3: Any?
) : (Any?) -> () -> Unit {
    override fun invoke(p1: Any?): () -> Unit = ViewInvoke2(this, p1)
}
