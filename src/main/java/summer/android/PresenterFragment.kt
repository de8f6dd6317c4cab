package summer.android

import android.os.Bundle
import android.view.View
import presenter.BasePresenter

abstract class PresenterFragment : VisibilityAwareFragment() {

    companion object : DelegateFactory

    private var shouldAttachView = false
    private var presenterHolder: PresenterHolder<*, *>? = null

    fun <TView : Any, TPresenter : BasePresenter<TView>> bindPresenter(
        view: TView,
        createPresenter: () -> TPresenter
    ) = PresenterHolder(createPresenter, view).also { holder ->
        presenterHolder = holder
    }

    /** The fragment itself is the view (the form every screen uses). */
    @Suppress("UNCHECKED_CAST")
    fun <TView : Any, TPresenter : BasePresenter<TView>> bindPresenter(createPresenter: () -> TPresenter) =
        bindPresenter(this as TView, createPresenter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindPresenter must be called before this point, or this throws.
        requirePresenterHolder().initPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set for each new view, so a recreated view is attached on the next onStart().
        shouldAttachView = true
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        if (shouldAttachView) {
            requirePresenterHolder().attachView()
        }
        // Cleared so later onStart() calls do not attach again until a new view exists.
        shouldAttachView = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenterHolder?.detachView()
    }

    private fun requirePresenterHolder() = presenterHolder ?: throw PresenterNotProvidedException()
}
