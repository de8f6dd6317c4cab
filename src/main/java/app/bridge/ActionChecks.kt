/*
 * Returns the given view action lambda unchanged, keeping its function type.
 */
package app.bridge

inline fun <TView, reified TFunction> checkAction(noinline action: (TView) -> TFunction): (TView) -> TFunction {
  return action
}
