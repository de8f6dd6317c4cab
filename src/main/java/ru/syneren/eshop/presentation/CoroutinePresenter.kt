/*
 * Gives presenters a coroutine scope on the main dispatcher under a supervisor job, so one failed
 * child does not cancel its siblings. An uncaught failure first goes to handleResultError, which
 * shows an update-required alert when the failure carries one. It then goes to reportError, which
 * logs it by default. cancelJobs cancels the job and with it every coroutine launched in this
 * scope.
 */
package ru.syneren.eshop.presentation

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import app.log.LoggingBase
import org.kodein.di.generic.instance
import client.ConfigState
import ru.syneren.eshop.enumswitch.plural.Localizer

abstract class CoroutinePresenter<TView : PresenterView> : LifecycleAware, RetryablePresenter<TView>() {
    companion object : LoggingBase()

    internal val localizationManager by instance<Localizer>()

    /** The presenters that get a config hand its localization on. */
    protected fun ConfigState.load() = localizationManager.setLocalization(localization)

    private val job = SupervisorJob()
    final override val coroutineContext: CoroutineContext = mainDispatcher + job + CoroutineExceptionHandler { _, exception ->
        handleResultError(exception)
        reportError(exception)
    }

    protected open fun reportError(e: Throwable) {
        logger?.error(e)
    }

    open fun isBlocking() = false

    open fun cancelJobs() = job.cancel()
}
