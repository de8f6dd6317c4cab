package app.bridge

internal class DeferredApply(
  val outer: BindClosure1,
  val argument: Any?,
) : () -> Unit {
  override fun invoke() {
    // argument is the view; outer.argument is the value bound at call time.
    ViewAction1.getAction(this.outer.outer)(this.argument).invoke(this.outer.argument)
  }
}
