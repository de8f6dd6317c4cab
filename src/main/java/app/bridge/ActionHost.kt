package app.bridge

import app.PresenterRef

/**
 * Holds a presenter reference and registers every action built on it. The actionN defaults use the
 * qualified top-level names so each one calls the factory function, which creates, attaches and
 * returns the wrapper.
 */
interface ActionHost<TView : Any, TOwner : PresenterRef<TView>> {
  /**
   * Typed PresenterRef<TView> rather than TOwner; every action built through this host is tied to
   * this reference.
   */
  val owner: PresenterRef<TView>

  /**
   * Register an action with no presenter data payload.
   */
  fun action0(
    action: (TView) -> (() -> Unit),
    strategy: ActionStrategy<TView, PresenterRef<TView>>
  ): ActionTask<TView, PresenterRef<TView>> = app.bridge.action0(this, action, strategy)

  /**
   * Register an action needing one data payload before it can execute.
   */
  fun <T1 : Any> action1(
    action: (TView) -> ((T1) -> Unit),
    strategy: ActionStrategy<TView, PresenterRef<TView>>
  ): ViewAction1<TView, PresenterRef<TView>, T1> = app.bridge.action1(this, action, strategy)

  /**
   * Register an action needing two data payloads before it can execute.
   */
  fun <T1 : Any, T2 : Any> action2(
    action: (TView) -> ((T1, T2) -> Unit),
    strategy: ActionStrategy<TView, PresenterRef<TView>>
  ): ViewAction2<TView, PresenterRef<TView>, T1, T2> = app.bridge.action2(this, action, strategy)

  /**
   * Register an action needing three data payloads before it can execute.
   */
  fun <T1 : Any, T2 : Any, T3 : Any> action3(
    action: (TView) -> ((T1, T2, T3) -> Unit),
    strategy: ActionStrategy<TView, PresenterRef<TView>>
  ): ViewAction3<TView, PresenterRef<TView>, T1, T2, T3> = app.bridge.action3(this, action, strategy)

  /**
   * Register an action requiring four data payloads before it executes.
   */
  fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any> action4(
    action: (TView) -> ((T1, T2, T3, T4) -> Unit),
    strategy: ActionStrategy<TView, PresenterRef<TView>>
  ): ViewAction4<TView, PresenterRef<TView>, T1, T2, T3, T4> = app.bridge.action4(this, action, strategy)

  /**
   * Register an action requiring six data payloads before it executes.
   */
  fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any> action6(
    action: (TView) -> ((T1, T2, T3, T4, T5, T6) -> Unit),
    strategy: ActionStrategy<TView, PresenterRef<TView>>
  ): ViewAction6<TView, PresenterRef<TView>, T1, T2, T3, T4, T5, T6> = app.bridge.action6(this, action, strategy)

  /**
   * Register an action requiring seven data payloads before it executes.
   */
  fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any> action7(
    action: (TView) -> ((T1, T2, T3, T4, T5, T6, T7) -> Unit),
    strategy: ActionStrategy<TView, PresenterRef<TView>>
  ): ViewAction7<TView, PresenterRef<TView>, T1, T2, T3, T4, T5, T6, T7> = app.bridge.action7(this, action, strategy)

  /**
   * Called once for each action made through the factory functions, before that action is
   * returned. The task arrives with its strategy already set, so dispatch can be called on it
   * later to flush deferred calls.
   */
  fun attach(task: ViewActionBase<TView, TOwner>)
}
