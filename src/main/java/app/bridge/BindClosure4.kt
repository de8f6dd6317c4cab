/*
 * Holds a ViewAction4 and four arguments; invoke returns a ViewInvoke3 that applies all four to
 * the action resolved for p1.
 */
package app.bridge

internal class BindClosure4(
    val outer: ViewAction4<*, *, *, *, *, *>,
    val argument1: Any?,
    val argument2: Any?,
    val argument3: Any?,
    val argument4: Any?
) : (Any?) -> () -> Unit {
    override fun invoke(p1: Any?): () -> Unit = ViewInvoke3(this, p1)
}
