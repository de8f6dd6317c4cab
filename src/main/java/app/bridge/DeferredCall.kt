/*
 * Applies the task's action to the stored view, then runs the returned function.
 */
package app.bridge

internal class DeferredCall(
  val outer: CallClosure,
  val argument: Any?,
) : () -> Unit {
  override fun invoke() {
    val action = ActionTask.getAction(this.outer.task)(this.argument)
    action()
  }
}
