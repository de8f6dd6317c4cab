/*
 * Base for argument-carrying screens hosted in a MainActivity: it ties a CoroutinePresenter to the
 * fragment lifecycle, resolves Json and StringsProvider from the di container, and sets up the
 * activity's toolbar and bottom menu once the view exists. The presenter is attached in onResume,
 * detached in onPause and has its jobs cancelled in onDestroy, so attach and detach pair around
 * each resumed period. Navigation goes through the parent fragment's router.
 */
package ru.syneren.eshop.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import client.UpdateRequiredAlert
import kotlinx.serialization.json.Json
import org.kodein.di.Kodein
import org.kodein.di.generic.instance
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import ru.syneren.eshop.DiComponent
import ru.syneren.eshop.StringsProvider
import ru.syneren.eshop.di
import ru.syneren.eshop.getDiContext
import ru.syneren.eshop.getDiTrigger
import ru.syneren.eshop.presentation.CoroutinePresenter
import ru.syneren.eshop.presentation.PresenterView
import ru.syneren.eshop.ui.main.ext.MainActivity
import ru.napsy.injir.R

abstract class BaseArgsFragment<TArgs> : summer.android.PresenterFragment(), PresenterView, BackPressHandler,
        DiComponent, ToolbarSetup, ArgumentsHost<TArgs>, RouterProvider {

    override var cachedArgs: TArgs? = null
    open val args: TArgs get() = getArgs(this)

    override val json: Json by di.instance()
    abstract val presenter: CoroutinePresenter<*>

    @DrawableRes
    protected open val upIndicatorRes: Int? = null
    val stringsProvider: StringsProvider by di.instance()

    protected open val isBottomMenuVisible: Boolean = true

    /** The up indicator's drawable (the back arrow) of screens that name it so; upIndicatorRes goes first. */
    protected open val backgroundRes: Int? = null
    protected open val backgroundResId: Int? get() = backgroundRes

    /**
     * parentFragment must be a RouterProvider, or the cast throws on every read.
     */
    override val router get() = (parentFragment as RouterProvider).router

    override val diContext: KodeinContext<*> get() = getDiContext()
    override val diTrigger: KodeinTrigger? get() = getDiTrigger()

    override val kodein: Kodein get() = di

    /**
     * Update-required alerts are forwarded to the MainActivity's own errorHandler.
     */
    override val errorHandler: (UpdateRequiredAlert) -> Unit = AlertShowingListener(this)
    /**
     * Retry callbacks go to EmptyRetryListener, which never runs them.
     */
    override val uiDispatcher: ((() -> Unit)) -> Unit = EmptyRetryListener
    override val fragment: BaseArgsFragment<TArgs> = this

    override fun saveArgs(args: TArgs) {
        storeArgs(this, args)
    }

    override fun onPause() {
        super.onPause()
        presenter.detach()
        // With no view given, this closes the soft keyboard through the activity's focused view as
        // the screen leaves the foreground.
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.cancelJobs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    override fun setupToolbar() {
        // A host that is not a MainActivity skips the whole setup, bottom menu included, while a
        // missing toolbar still lets the bottom menu be set.
        val activity = context as? MainActivity
        val toolbar = findToolbar()
        activity?.let {
            toolbar?.let { t ->
                it.setSupportActionBar(t)

                it.supportActionBar?.let { actionBar ->
                    val upIndicator = upIndicatorRes ?: backgroundResId
                    if (upIndicator != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true)
                        actionBar.setHomeAsUpIndicator(upIndicator)
                    } else {
                        actionBar.setDisplayHomeAsUpEnabled(false)
                    }
                }
            }
            it.setBottomMenuVisible(isBottomMenuVisible)
        }
    }

    /**
     * Subclasses override this when their toolbar has another id, and it returns null before the
     * view exists.
     */
    protected open fun findToolbar(): Toolbar? {
        return view?.findViewById(R.id.toolbar)
    }

    override fun handleBackPress(): Boolean {
        return presenter.isBlocking()
    }
}
