/*
 * Builds the wrapper object for a view action of zero to seven arguments, binds it to the host's
 * owner reference and the chosen strategy, and registers it with the host before returning it. The
 * host and the caller hold the same instance, so a later dispatch through the host flushes the
 * same strategy that the caller's calls go through. The ActionHost default methods forward here,
 * while the extension at the end returns the lambda without building or registering anything.
 */
package app.bridge

import app.PresenterRef

/**
 * The cast is unchecked because the task's owner type is PresenterRef<TView> while the host
 * expects TOwner; generic arguments are erased at run time, so it does not fail.
 */
@Suppress("UNCHECKED_CAST")
fun <TView : Any, TOwner : PresenterRef<TView>> action0(
  host: ActionHost<TView, TOwner>,
  action: (TView) -> (() -> Unit),
  strategy: ActionStrategy<TView, PresenterRef<TView>>
): ActionTask<TView, PresenterRef<TView>> {
  // The owner comes from the host, so every task one host makes targets the same presenter
  // reference.
  val task = ActionTask(action, host.owner, strategy)
  // Registration happens before the return, so the host already holds the task when the caller
  // first invokes it.
  host.attach(task as ViewActionBase<TView, TOwner>)
  return task
}

@Suppress("UNCHECKED_CAST")
fun <TView : Any, TOwner : PresenterRef<TView>, T1 : Any> action1(
  host: ActionHost<TView, TOwner>,
  action: (TView) -> ((T1) -> Unit),
  strategy: ActionStrategy<TView, PresenterRef<TView>>
): ViewAction1<TView, PresenterRef<TView>, T1> {
  val task = ViewAction1(action, host.owner, strategy)
  host.attach(task as ViewActionBase<TView, TOwner>)
  return task
}

@Suppress("UNCHECKED_CAST")
fun <TView : Any, TOwner : PresenterRef<TView>, T1 : Any, T2 : Any> action2(
  host: ActionHost<TView, TOwner>,
  action: (TView) -> ((T1, T2) -> Unit),
  strategy: ActionStrategy<TView, PresenterRef<TView>>
): ViewAction2<TView, PresenterRef<TView>, T1, T2> {
  val task = ViewAction2(action, host.owner, strategy)
  host.attach(task as ViewActionBase<TView, TOwner>)
  return task
}

@Suppress("UNCHECKED_CAST")
fun <TView : Any, TOwner : PresenterRef<TView>, T1 : Any, T2 : Any, T3 : Any> action3(
  host: ActionHost<TView, TOwner>,
  action: (TView) -> ((T1, T2, T3) -> Unit),
  strategy: ActionStrategy<TView, PresenterRef<TView>>
): ViewAction3<TView, PresenterRef<TView>, T1, T2, T3> {
  val task = ViewAction3(action, host.owner, strategy)
  host.attach(task as ViewActionBase<TView, TOwner>)
  return task
}

@Suppress("UNCHECKED_CAST")
fun <TView : Any, TOwner : PresenterRef<TView>, T1 : Any, T2 : Any, T3 : Any, T4 : Any> action4(
  host: ActionHost<TView, TOwner>,
  action: (TView) -> ((T1, T2, T3, T4) -> Unit),
  strategy: ActionStrategy<TView, PresenterRef<TView>>
): ViewAction4<TView, PresenterRef<TView>, T1, T2, T3, T4> {
  val task = ViewAction4(action, host.owner, strategy)
  host.attach(task as ViewActionBase<TView, TOwner>)
  return task
}

@Suppress("UNCHECKED_CAST")
fun <TView : Any, TOwner : PresenterRef<TView>, T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any> action6(
  host: ActionHost<TView, TOwner>,
  action: (TView) -> ((T1, T2, T3, T4, T5, T6) -> Unit),
  strategy: ActionStrategy<TView, PresenterRef<TView>>
): ViewAction6<TView, PresenterRef<TView>, T1, T2, T3, T4, T5, T6> {
  val task = ViewAction6(action, host.owner, strategy)
  host.attach(task as ViewActionBase<TView, TOwner>)
  return task
}

@Suppress("UNCHECKED_CAST")
fun <TView : Any, TOwner : PresenterRef<TView>, T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any> action7(
  host: ActionHost<TView, TOwner>,
  action: (TView) -> ((T1, T2, T3, T4, T5, T6, T7) -> Unit),
  strategy: ActionStrategy<TView, PresenterRef<TView>>
): ViewAction7<TView, PresenterRef<TView>, T1, T2, T3, T4, T5, T6, T7> {
  val task = ViewAction7(action, host.owner, strategy)
  host.attach(task as ViewActionBase<TView, TOwner>)
  return task
}

/**
 * Passes the lambda through checkAction unchanged; no task is created, no strategy is bound and
 * nothing is attached to the host.
 */
@Suppress("UNCHECKED_CAST")
inline fun <TView : Any, reified TFunction> ActionHost<TView, PresenterRef<TView>>.action(
  noinline action: (TView) -> TFunction
): (TView) -> TFunction {
  return checkAction(action)
}
