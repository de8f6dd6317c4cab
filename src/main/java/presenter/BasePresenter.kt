package presenter

import app.PresenterRef
import app.bridge.AttachedHost
import app.bridge.ExactlyOnceHost
import app.bridge.ExactlyOnceStrategy
import app.bridge.ImmediateStrategy
import app.bridge.ViewActionBase
import app.bridge.action1
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

/**
 * The presenter of one screen. It talks to [view], its own stand-in for the screen, which keeps the
 * screen's state and hands it, and the screen's actions, to the real view while one is attached.
 */
abstract class BasePresenter<TView : Any> : PresenterRef<TView>, AttachedHost<TView>, ExactlyOnceHost<TView> {

    abstract val view: TView

    private var viewProvider: () -> TView? = { null }
    private val tasks = mutableListOf<ViewActionBase<TView, PresenterRef<TView>>>()
    private val states = mutableListOf<ViewState<*>>()

    override val owner: PresenterRef<TView>
        get() = this

    override fun viewRef() = WeakReference<TView>(viewProvider())

    override fun attach(task: ViewActionBase<TView, PresenterRef<TView>>) {
        tasks += task
    }

    fun setViewProvider(provider: () -> TView?) {
        viewProvider = provider
    }

    /**
     * The attached view gets the whole state first, then the actions kept for it; onStart runs last.
     */
    open fun onViewAttach() {
        val attached = viewProvider() ?: return
        states.forEach { it.applyTo(attached) }
        tasks.forEach { it.dispatch() }
        if (!firstViewAttached) {
            firstViewAttached = true
            onFirstViewAttach()
        }
        onStart()
        onAttach()
        onEnter()
    }

    private var firstViewAttached = false

    /** Runs on the first attach only, before [onStart]. */
    open fun onFirstViewAttach() {}

    open fun onStart() {}

    /** Runs on every attach, after [onStart]. */
    open fun onAttach() {}

    /** Runs on every attach, after [onAttach]. */
    open fun onEnter() {}

    private val viewBindings = mutableMapOf<Any, (Any) -> Unit>()

    /**
     * Builds the forwarder of a view callback that runs only while a view is attached; the stand-in
     * takes it with viewBinding.
     */
    fun <T1 : Any> registerViewBinding(accessor: (TView) -> (T1) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        viewBindings[accessor] = action1(accessor) as (Any) -> Unit
    }

    /**
     * The forwarder registered for the accessor.
     */
    fun <T1 : Any> viewBinding(accessor: (TView) -> (T1) -> Unit): (T1) -> Unit = viewBindings.getValue(accessor)

    /**
     * A property of the stand-in view: the presenter keeps its value and writes it to the real view
     * now, if one is attached, and again on every attach.
     */
    fun <T> viewProperty(accessor: (TView) -> KMutableProperty0<T>, initial: T): ReadWriteProperty<Any?, T> =
        ViewState(accessor, initial).also { states += it }

    // The presenters name these the same as viewProperty.
    fun <T> propertyGetter(accessor: (TView) -> KMutableProperty0<T>, initial: T) = viewProperty(accessor, initial)
    fun <T> viewState(accessor: (TView) -> KMutableProperty0<T>, initial: T) = viewProperty(accessor, initial)
    fun <T> stateProperty(accessor: (TView) -> KMutableProperty0<T>, defaultValue: T) = viewProperty(accessor, defaultValue)
    fun <T> state(accessor: (TView) -> KMutableProperty0<T>, initial: T) = viewProperty(accessor, initial)
    fun <T> bindState(accessor: (TView) -> KMutableProperty0<T>, initial: T) = viewProperty(accessor, initial)
    fun <T> bind(accessor: (TView) -> KMutableProperty0<T>, initial: T) = viewProperty(accessor, initial)
    fun <T> observing(accessor: (TView) -> KMutableProperty0<T>, initial: T) = viewProperty(accessor, initial)
    fun <T> D(accessor: (TView) -> KMutableProperty0<T>, initial: T) = viewProperty(accessor, initial)

    /** The stand-in view, for the coroutine bodies kept outside the presenter. */
    fun viewOf(): TView = view

    /**
     * Each forwarder below attaches itself to this host when it is built (ActionHost.attach), so
     * registering its accessor first names it and keeps nothing.
     */
    fun register(accessor: (TView) -> Any?) = Unit
    fun registerCommand(accessor: (TView) -> Any?) = register(accessor)
    fun registerAccessor(accessor: (TView) -> Any?) = register(accessor)
    fun registerAction(accessor: (TView) -> Any?) = register(accessor)
    fun registerViewAction(accessor: (TView) -> Any?) = register(accessor)
    fun p(accessor: (TView) -> Any?) = register(accessor)

    /**
     * A forwarder of a view callback: with [once] false it runs only while a view is attached (a
     * call without one is dropped), with [once] true the latest call is kept for the next attach.
     * The arguments travel as one list, so callbacks may take nulls.
     */
    private fun forward(once: Boolean, call: (TView, List<Any?>) -> Unit): (List<Any?>) -> Unit =
        action1<List<Any?>>(
            { attached -> { args -> call(attached, args) } },
            if (once) ExactlyOnceStrategy() else ImmediateStrategy()
        )

    private fun forward0(once: Boolean, accessor: (TView) -> () -> Unit): () -> Unit =
        forward(once) { v, _ -> accessor(v)() }.let { f -> { f(emptyList()) } }

    @Suppress("UNCHECKED_CAST")
    private fun <T1> forward1(once: Boolean, accessor: (TView) -> (T1) -> Unit): (T1) -> Unit =
        forward(once) { v, a -> accessor(v)(a[0] as T1) }.let { f -> { a1 -> f(listOf(a1)) } }

    @Suppress("UNCHECKED_CAST")
    private fun <T1, T2> forward2(once: Boolean, accessor: (TView) -> (T1, T2) -> Unit): (T1, T2) -> Unit =
        forward(once) { v, a -> accessor(v)(a[0] as T1, a[1] as T2) }.let { f -> { a1, a2 -> f(listOf(a1, a2)) } }

    @Suppress("UNCHECKED_CAST")
    private fun <T1, T2, T3> forward3(once: Boolean, accessor: (TView) -> (T1, T2, T3) -> Unit): (T1, T2, T3) -> Unit =
        forward(once) { v, a -> accessor(v)(a[0] as T1, a[1] as T2, a[2] as T3) }
            .let { f -> { a1, a2, a3 -> f(listOf(a1, a2, a3)) } }

    @Suppress("UNCHECKED_CAST")
    fun <T1, T2, T3, T4, T5, T6, T7> viewAction7(
        accessor: (TView) -> (T1, T2, T3, T4, T5, T6, T7) -> Unit
    ): (T1, T2, T3, T4, T5, T6, T7) -> Unit =
        forward(false) { v, a ->
            accessor(v)(a[0] as T1, a[1] as T2, a[2] as T3, a[3] as T4, a[4] as T5, a[5] as T6, a[6] as T7)
        }.let { f -> { a1, a2, a3, a4, a5, a6, a7 -> f(listOf(a1, a2, a3, a4, a5, a6, a7)) } }

    @Suppress("UNCHECKED_CAST")
    fun <T1, T2, T3, T4, T5, T6> viewAction6(
        accessor: (TView) -> (T1, T2, T3, T4, T5, T6) -> Unit
    ): (T1, T2, T3, T4, T5, T6) -> Unit =
        forward(false) { v, a -> accessor(v)(a[0] as T1, a[1] as T2, a[2] as T3, a[3] as T4, a[4] as T5, a[5] as T6) }
            .let { f -> { a1, a2, a3, a4, a5, a6 -> f(listOf(a1, a2, a3, a4, a5, a6)) } }

    // Forwarders that run only while a view is attached, by the callback's parameter count.
    fun command0(accessor: (TView) -> () -> Unit) = forward0(false, accessor)
    fun callback(accessor: (TView) -> () -> Unit) = forward0(false, accessor)
    fun action(accessor: (TView) -> () -> Unit) = forward0(false, accessor)
    fun viewAction(accessor: (TView) -> () -> Unit) = forward0(false, accessor)
    fun x(accessor: (TView) -> () -> Unit) = forward0(false, accessor)
    fun <T1> viewAction1(accessor: (TView) -> (T1) -> Unit) = forward1(false, accessor)
    fun <T1> viewActionWithArg(accessor: (TView) -> (T1) -> Unit) = forward1(false, accessor)
    fun <T1> viewAction(accessor: (TView) -> (T1) -> Unit) = forward1(false, accessor)
    fun <T1> binding(accessor: (TView) -> (T1) -> Unit) = forward1(false, accessor)
    fun <T1> eventBinding(accessor: (TView) -> (T1) -> Unit) = forward1(false, accessor)
    fun <T1> s(accessor: (TView) -> (T1) -> Unit) = forward1(false, accessor)
    fun stringViewAction(accessor: (TView) -> (String) -> Unit) = forward1(false, accessor)
    fun <T1, T2> command2(accessor: (TView) -> (T1, T2) -> Unit) = forward2(false, accessor)
    fun <T1, T2> viewAction2(accessor: (TView) -> (T1, T2) -> Unit) = forward2(false, accessor)
    fun <T1, T2> viewActionWithArgs(accessor: (TView) -> (T1, T2) -> Unit) = forward2(false, accessor)
    fun <T1, T2> handler(accessor: (TView) -> (T1, T2) -> Unit) = forward2(false, accessor)
    fun <T1, T2> t(accessor: (TView) -> (T1, T2) -> Unit) = forward2(false, accessor)
    fun <T1, T2, T3> command3(accessor: (TView) -> (T1, T2, T3) -> Unit) = forward3(false, accessor)
    fun <T1, T2, T3> viewAction3(accessor: (TView) -> (T1, T2, T3) -> Unit) = forward3(false, accessor)
    fun <T1, T2, T3> action(accessor: (TView) -> (T1, T2, T3) -> Unit) = forward3(false, accessor)

    // Forwarders that keep the latest call made while no view is attached and run it on attach.
    fun oneShotCommand0(accessor: (TView) -> () -> Unit) = forward0(true, accessor)
    fun singleAction(accessor: (TView) -> () -> Unit) = forward0(true, accessor)
    fun <T1> singleActionWithArg(accessor: (TView) -> (T1) -> Unit) = forward1(true, accessor)
    fun <T1, T2> oneShotCommand2(accessor: (TView) -> (T1, T2) -> Unit) = forward2(true, accessor)
    fun <T1, T2, T3> singleActionWithArgs(accessor: (TView) -> (T1, T2, T3) -> Unit) = forward3(true, accessor)

    private inner class ViewState<T>(
        private val accessor: (TView) -> KMutableProperty0<T>,
        private var value: T
    ) : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
            viewProvider()?.let(::applyTo)
        }

        fun applyTo(view: TView) = accessor(view).set(value)
    }
}
