package ru.syneren.eshop.presentation

import client.ResultNotMatchException
import client.UpdateRequiredAlert
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import presenter.BasePresenter
import ru.syneren.eshop.AppKodeinAware

abstract class RetryablePresenter<TView: PresenterView>: BasePresenter<TView>(), AppKodeinAware, CoroutineScope {

    // Forwards the view's dispatcher and error handler through presenter-side bindings
    abstract inner class ViewBindings  : PresenterView {
        /**
         * Init blocks and initializers run in declaration order, so each selector is registered
         * before its binding.
         */
        init {
            registerViewBinding(UiDispatcherSelector)
        }
        override val uiDispatcher = viewBinding(UiDispatcherSelector)

        init {
            registerViewBinding(ErrorHandlerSelector)
        }
        override val errorHandler = viewBinding(ErrorHandlerSelector)
    }

    // The presenters name the view bindings so too.
    abstract inner class ViewProxy : ViewBindings()
    abstract inner class PresenterBoundView : ViewBindings()

    /**
     * launchWithRetry in this presenter's scope under the names the presenters use: the flag is
     * true when the view already shows data, and then a failure offers no retry.
     */
    fun launchRetrying(retry: Boolean, block: suspend CoroutineScope.() -> Unit) = launchWithRetry(retry, block)
    fun launchRetrying(presenter: CoroutineScope, ignore: Boolean, block: suspend CoroutineScope.() -> Unit) =
        presenter.launchWithRetry(ignore, block)
    fun launchLoading(retry: Boolean, block: suspend CoroutineScope.() -> Unit) = launchWithRetry(retry, block)
    fun launchWithProgress(retry: Boolean, block: suspend CoroutineScope.() -> Unit) = launchWithRetry(retry, block)
    fun retry(retry: Boolean, block: suspend CoroutineScope.() -> Unit) = launchWithRetry(retry, block)
    fun getScope(): CoroutineScope = this

    protected fun CoroutineScope.launchWithRetry(
        retryOnFailure: Boolean,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // With retryOnFailure true the context is empty, so failures go to the scope's own
        // handler.
        launch(
            context = if (retryOnFailure) EmptyCoroutineContext else CoroutineExceptionHandler { _, exception ->
                // on an IO failure the view is handed an action that relaunches the same block
                if (!handleResultError(exception) && exception is IOException) {
                    // The view decides when to run the relaunch; the same flag and block are
                    // reused, so retries can repeat.
                    view.uiDispatcher {
                        this@launchWithRetry.launchWithRetry(retryOnFailure, block)
                    }
                }
            },
            block = block
        )
    }

    /**
     * Returns true only when the wrapped result is an UpdateRequiredAlert already passed to the
     * view.
     */
    protected fun handleResultError(e: Throwable): Boolean{
            if (e is ResultNotMatchException) {
                val originResponse = e.result.model
                if (originResponse is UpdateRequiredAlert) {
                    view.errorHandler(originResponse)
                    return true
                }
            }

            return false
    }
}
