/*
 * Checks how BasePresenter handles calls made on its view proxy while no real view is attached. A
 * viewProperty keeps its latest value and pushes it to the real view on attach. An action1 call is
 * dropped unless a view is attached. A doExactlyOnce1 call made while detached is kept, only the
 * latest one, and delivered on the next attach. PresenterHolder drives the lifecycle, and
 * attaching also runs onStart.
 */
package presenter

import app.bridge.action1
import app.bridge.doExactlyOnce1
import org.junit.Assert.assertEquals
import org.junit.Test
import summer.android.PresenterHolder

class BasePresenterTest {

    interface CounterView {
        var count: Int
        val show: (String) -> Unit
        val alert: (String) -> Unit
    }

    class RealView : CounterView {
        override var count = 0
        val shown = mutableListOf<String>()
        val alerts = mutableListOf<String>()
        override val show: (String) -> Unit = { shown += it }
        override val alert: (String) -> Unit = { alerts += it }
    }

    class CounterPresenter : BasePresenter<CounterView>() {
        var starts = 0
        override val view: CounterView = object : CounterView {
            // 7 is the initial value given to viewProperty; no test reads it before setting the
            // property.
            override var count by viewProperty({ it::count }, 7)
            override val show = action1<CounterView, String> { it.show }
            override val alert = doExactlyOnce1<CounterView, String> { it.alert }
        }

        override fun onStart() {
            starts++
        }
    }

    private val real = RealView()
    /**
     * initPresenter creates the presenter without attaching, so each test starts with the real
     * view detached.
     */
    private val holder = PresenterHolder(::CounterPresenter, real).apply { initPresenter() }
    private val presenter = holder.requirePresenter()

    @Test
    fun stateReachesAViewThatAttachesLaterAndAgainAfterReattach() {
        presenter.view.count = 3
        // While detached, the set only changes the presenter's held value.
        assertEquals(0, real.count)
        holder.attachView()
        assertEquals(3, real.count)
        presenter.view.count = 4
        assertEquals(4, real.count)

        holder.detachView()
        presenter.view.count = 5
        // Resetting the real view first shows that attaching pushes 5 again rather than leaving an
        // earlier value.
        real.count = 0
        holder.attachView()
        assertEquals(5, real.count)
        // onStart ran once for each of the two attaches.
        assertEquals(2, presenter.starts)
    }

    @Test
    fun immediateActionsRunOnlyWhileAttached() {
        // Called before any attach, so this call is lost.
        presenter.view.show("lost")
        holder.attachView()
        presenter.view.show("now")
        assertEquals(listOf("now"), real.shown)
    }

    @Test
    fun exactlyOnceActionsKeepTheLatestCallForTheNextAttach() {
        presenter.view.alert("first")
        // The second detached call replaces the first, so only "second" is delivered.
        presenter.view.alert("second")
        assertEquals(emptyList<String>(), real.alerts)
        holder.attachView()
        assertEquals(listOf("second"), real.alerts)
        holder.detachView()
        holder.attachView()
        // Reattaching does not replay an action already delivered.
        assertEquals(listOf("second"), real.alerts)
        presenter.view.alert("third")
        // While attached, the action runs at once.
        assertEquals(listOf("second", "third"), real.alerts)
    }
}
