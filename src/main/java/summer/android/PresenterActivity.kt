/*
 * Base activity holding one PresenterHolder, set by bindPresenter, which must run before onCreate
 * or PresenterNotProvidedException is thrown. onCreate creates the presenter, the first onStart
 * after it attaches the view, and onDestroy detaches it.
 */
package summer.android

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import presenter.BasePresenter

abstract class PresenterActivity : AppCompatActivity() {

    companion object : DelegateFactory

    private var shouldAttachView = false
    private var presenterHolder: PresenterHolder<*, *>? = null

    fun <TView : Any, TPresenter : BasePresenter<TView>> bindPresenter(
        view: TView,
        createPresenter: () -> TPresenter
    ) = PresenterHolder(createPresenter, view).also { holder ->
        presenterHolder = holder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        shouldAttachView = true
        requirePresenterHolder().initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenterHolder?.detachView()
    }

    override fun onStart() {
        super.onStart()
        if (shouldAttachView) {
            requirePresenterHolder().attachView()
        }
        // Cleared so that later onStart calls, such as after a stop, do not attach the view again.
        shouldAttachView = false
    }

    private fun requirePresenterHolder() = presenterHolder ?: throw PresenterNotProvidedException()
}
