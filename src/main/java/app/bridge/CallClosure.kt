/*
 * Given the view, returns a DeferredCall that runs the task's action on it.
 */
package app.bridge

internal class CallClosure(
  val task: ActionTask<*, *>,
) : (Any?) -> () -> Unit {
  override fun invoke(argument: Any?): () -> Unit {
    val task: () -> Unit = DeferredCall(this, argument)
    return task
  }
}
