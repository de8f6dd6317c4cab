/*
 * A retryable presenter that takes its coroutine scope from the caller by delegation instead of
 * owning one. It hands a received config's localization to the injected Localizer. Unlike
 * CoroutinePresenter, it creates no job and no exception handler of its own.
 */
package ru.syneren.eshop.presentation

import client.ConfigState
import kotlinx.coroutines.CoroutineScope
import mvp.Lifecycle
import org.kodein.di.generic.instance
import ru.syneren.eshop.enumswitch.plural.Localizer

abstract class LocalizedPresenter<TView : PresenterView>(coroutineScope: CoroutineScope) : Lifecycle, RetryablePresenter<TView>(), CoroutineScope by coroutineScope {
    private val localizationManager by instance<Localizer>()

    /** The presenters that get a config hand its localization on. */
    protected fun ConfigState.prepare() = localizationManager.setLocalization(localization)
}
