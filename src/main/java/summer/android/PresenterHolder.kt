/*
 * Holds a presenter factory and its view. initPresenter creates the presenter, and getValue
 * exposes it as a read-only delegate, throwing PresenterNotInitializedYet before creation.
 * attachView gives the presenter a provider that returns the stored view and notifies it.
 * detachView swaps in a provider that returns null.
 */
package summer.android

import presenter.BasePresenter
import kotlin.reflect.KProperty

open class PresenterHolder<TView : Any, TPresenter : BasePresenter<TView>>(
    private val createPresenter: () -> TPresenter,
    private val view: TView
) {

    private var presenter: TPresenter? = null

    open fun getPresenter(thisRef: Any?, property: KProperty<*>) = requirePresenter()

    operator fun getValue(thisRef: Any?, property: KProperty<*>) = getPresenter(thisRef, property)

    fun initPresenter() {
        presenter = createPresenter()
    }

    fun requirePresenter() = presenter ?: throw PresenterNotInitializedYet()

    fun attachView() {
        val immutableReference = requirePresenter()
        immutableReference.setViewProvider { view }
        immutableReference.onViewAttach()
    }

    fun detachView() {
        presenter?.setViewProvider { null }
    }
}
