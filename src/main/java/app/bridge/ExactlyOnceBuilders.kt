/*
 * Shortcut builders that give each new task its own ExactlyOnceStrategy, so pending state is per
 * task: a call with the view attached runs at once, and a call without it is kept until a flush
 * sees an attached view.
 */
package app.bridge

import app.PresenterRef

/**
 * Example: the task is invoked twice while detached; the second call replaces the first, so one
 * flush with the view attached runs the action once and then clears it.
 */
fun <TView : Any> ExactlyOnceHost<TView>.doExactlyOnce(action: (TView) -> (() -> Unit)): ActionTask<TView, PresenterRef<TView>> {
  return action0(action, ExactlyOnceStrategy())
}

fun <TView : Any, T1 : Any> ExactlyOnceHost<TView>.doExactlyOnce1(action: (TView) -> ((T1) -> Unit)): ViewAction1<TView, PresenterRef<TView>, T1> {
  return action1(action, ExactlyOnceStrategy())
}

fun <TView : Any, T1 : Any, T2 : Any> ExactlyOnceHost<TView>.doExactlyOnce2(action: (TView) -> ((T1, T2) -> Unit)): ViewAction2<TView, PresenterRef<TView>, T1, T2> {
  return action2(action, ExactlyOnceStrategy())
}

fun <TView : Any, T1 : Any, T2 : Any, T3 : Any> ExactlyOnceHost<TView>.doExactlyOnce3(action: (TView) -> ((T1, T2, T3) -> Unit)): ViewAction3<TView, PresenterRef<TView>, T1, T2, T3> {
  return action3(action, ExactlyOnceStrategy())
}

fun <TView : Any, T1 : Any, T2 : Any, T3 : Any, T4 : Any> ExactlyOnceHost<TView>.doExactlyOnce4(action: (TView) -> ((T1, T2, T3, T4) -> Unit)): ViewAction4<TView, PresenterRef<TView>, T1, T2, T3, T4> {
  return action4(action, ExactlyOnceStrategy())
}

fun <TView : Any, T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any> ExactlyOnceHost<TView>.doExactlyOnce6(action: (TView) -> ((T1, T2, T3, T4, T5, T6) -> Unit)): ViewAction6<TView, PresenterRef<TView>, T1, T2, T3, T4, T5, T6> {
  return action6(action, ExactlyOnceStrategy())
}
