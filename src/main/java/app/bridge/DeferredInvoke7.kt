/*
 * Applies the seven-argument action to the stored view, then calls the returned function with the
 * seven arguments ArgCapture7 captured, in order.
 */
package app.bridge

internal class DeferredInvoke7(
  val outer: ArgCapture7,
  val argument: Any?,
) : () -> Unit {
  override fun invoke() {
    val action: (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit = ViewAction7.getAction(this.outer.outer)(this.argument)
    action(this.outer.argument1, this.outer.argument2, this.outer.argument3, this.outer.argument4, this.outer.argument5, this.outer.argument6, this.outer.argument7)
  }
}
