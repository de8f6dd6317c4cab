/*
 * Shortcut builders that give each new task its own ImmediateStrategy, so a call runs at once when
 * the owner's view is attached and is otherwise dropped, never kept for later.
 */
package app.bridge

import app.PresenterRef

/**
 * Flushing such a task does nothing, because ImmediateStrategy stores no pending call.
 */
fun <TView : Any> AttachedHost<TView>.action0(action: (TView) -> (() -> Unit)): ActionTask<TView, PresenterRef<TView>> {
  return action0(action, ImmediateStrategy())
}

fun <TView : Any, T1 : Any> AttachedHost<TView>.action1(action: (TView) -> ((T1) -> Unit)): ViewAction1<TView, PresenterRef<TView>, T1> {
  return action1(action, ImmediateStrategy())
}

fun <TView : Any, T1 : Any, T2 : Any> AttachedHost<TView>.action2(action: (TView) -> ((T1, T2) -> Unit)): ViewAction2<TView, PresenterRef<TView>, T1, T2> {
  return action2(action, ImmediateStrategy())
}

fun <TView : Any, T1 : Any, T2 : Any, T3 : Any> AttachedHost<TView>.action3(action: (TView) -> ((T1, T2, T3) -> Unit)): ViewAction3<TView, PresenterRef<TView>, T1, T2, T3> {
  return action3(action, ImmediateStrategy())
}

/**
 * Arguments are bound through ArgCapture7 when the returned object is called.
 */
fun <TView : Any, T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any> AttachedHost<TView>.action7(action: (TView) -> ((T1, T2, T3, T4, T5, T6, T7) -> Unit)): ViewAction7<TView, PresenterRef<TView>, T1, T2, T3, T4, T5, T6, T7> {
  return action7(action, ImmediateStrategy())
}
