package ru.syneren.eshop.ui.utils.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import client.UpdateRequiredAlert
import org.kodein.di.generic.instance
import ru.syneren.eshop.StringsFormatter
import ru.syneren.eshop.StringsProvider
import ru.syneren.eshop.kodein
import ru.syneren.eshop.presentation.LocalizedPresenter
import ru.syneren.eshop.presentation.PresenterView
import ru.syneren.eshop.ui.utils.helpers.removeFromParent
import summer.android.PresenterNotProvidedException
import summer.android.DelegateFactory
import summer.android.PresenterHolder

abstract class BaseBottomSheetView(
    @LayoutRes private val layoutResId: Int,
    internal val context: Context,
    internal val onCancel: () -> Unit,
    private val fullHeight: Boolean = false
) : PresenterView {
    open var currentView: View? = null
    private var presenterHolder: PresenterHolder<*, *>? = null
    private var dialog: MainBottomSheetDialog? = null
    private var presenterAttached = false
    internal var container: FrameLayout? = null
    internal var retryView: View? = null

    override val errorHandler: ((UpdateRequiredAlert) -> Unit) = ShowAlertFunction(this)
    override val uiDispatcher: (() -> Unit) -> Unit = ShowRetryFunction(this)
    protected val stringsProvider by kodein.instance<StringsProvider>()
    protected val stringsFormatter by kodein.instance<StringsFormatter>()

    private fun requirePresenter() = presenterHolder ?: throw PresenterNotProvidedException()

    private fun show() {
        dismiss()
        container = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val view = LayoutInflater.from(context).inflate(layoutResId, container, false)
        container?.addView(view)
        currentView = container
        MainBottomSheetDialog(context, fullHeight)
            .apply {
                setContentView(this@BaseBottomSheetView.container ?: view)
            }.also {
                requirePresenter().run {
                    if (!presenterAttached) {
                        initPresenter()
                        presenterAttached = true
                    }
                    onViewAttached(view)
                    attachView()
                }
            }.also {
                it.show()
            }.also {
                it.setOnCancelListener(CancelListener(this, view))
            }.also {
                dialog = it
            }
    }

    private fun dismiss() {
        dialog?.cancel()
        dialog = null
        currentView?.removeFromParent()
        retryView?.removeFromParent()
        currentView = null
        presenterHolder?.detachView()
    }

    fun setShown(needShown: Boolean) {
        if (needShown) show()
        else dismiss()
    }

    open fun onViewAttached(view: View) = Unit

    fun <TView : ru.syneren.eshop.presentation.PresenterView, TPresenter : LocalizedPresenter<TView>> bindPresenter(
        view: TView,
        createPresenter: () -> TPresenter
    ) = PresenterHolder(createPresenter, view)
        .also {
            presenterHolder = it
        }

    companion object : DelegateFactory
}
