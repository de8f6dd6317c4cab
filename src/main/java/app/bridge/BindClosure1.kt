/*
 * Pairs a ViewAction1 with its argument; invoke wraps both with p1 in a DeferredApply.
 */
package app.bridge

internal class BindClosure1(
    val outer: ViewAction1<*, *, *>,
    val argument: Any?
) : (Any?) -> () -> Unit {
    override fun invoke(p1: Any?): () -> Unit = DeferredApply(this, p1)
}
