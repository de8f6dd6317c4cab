package presenter

import app.PresenterRef
import app.bridge.AttachedHost
import app.bridge.ExactlyOnceHost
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
        onStart()
    }

    open fun onStart() {}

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
