/*
 * Base activity that ties its presenter to the activity lifecycle and offers a retry dialog.
 */
package ru.syneren.eshop.ui

import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodeinAware
import ru.syneren.eshop.di
import ru.syneren.eshop.StringsProvider
import ru.syneren.eshop.presentation.CoroutinePresenter
import ru.syneren.eshop.presentation.PresenterView
import ru.napsy.injir.R
import summer.android.PresenterActivity

abstract class BasePresenterActivity : PresenterActivity(), PresenterView, AppKodeinAware, RouterProvider {
    protected val stringsProvider: StringsProvider by di.instance()

    // Shows a dialog with a single button that runs the given retry action.
    private val retryDialog: (() -> Unit) -> Unit = { onRetry ->
        androidx.appcompat.app.AlertDialog.Builder(this).apply {
            setTitle(stringsProvider.getText(R.string.main_retryTitle))
            setPositiveButton(stringsProvider.getText(R.string.main_retryButtonText), RetryClickListener(onRetry))
            show()
        }
    }

    /**
     * Exposes the retry dialog lambda as uiDispatcher: calling it with an action shows the dialog,
     * and tapping its one button runs that action.
     */
    override val uiDispatcher get() = retryDialog

    /**
     * Supplied by each subclass.
     */
    protected abstract val presenter: CoroutinePresenter<*>

    /**
     * Lifecycle order: attach on each resume, detach on each pause, and cancelJobs on destroy,
     * each after the superclass call.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.cancelJobs()
    }

    override fun onPause() {
        super.onPause()
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach()
    }
}
