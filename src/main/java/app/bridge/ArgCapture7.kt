/*
 * Stores seven arguments; when a strategy calls it with the view, it returns a DeferredInvoke7
 * that runs the action.
 */
package app.bridge

internal class ArgCapture7(
  val outer: ViewAction7<*, *, *, *, *, *, *, *, *>,
  val argument1: Any?,
  val argument2: Any?,
  val argument3: Any?,
  val argument4: Any?,
  val argument5: Any?,
  val argument6: Any?,
  val argument7: Any?,
) : (Any?) -> () -> Unit {
  override fun invoke(argument: Any?): () -> Unit {
    val task: () -> Unit = DeferredInvoke7(this, argument)
    return task
  }
}
