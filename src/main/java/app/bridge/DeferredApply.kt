/*
 * Calls the outer action with this argument, then the result with the closure's stored argument.
 */
package app.bridge

internal class DeferredApply(
  val outer: BindClosure1,
  val argument: Any?,
) : () -> Unit {
  override fun invoke() {
    (this.outer.outer.action as (Any?) -> (Any?) -> Unit)(this.argument).invoke(this.outer.argument)
  }
}
