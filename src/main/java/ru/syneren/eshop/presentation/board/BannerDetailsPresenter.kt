package ru.syneren.eshop.presentation.board

import client.AsyncLookup
import client.GeneratedBanner2
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import ru.syneren.eshop.presentation.CoroutinePresenter

/**
 * A banner's details: the banner the board passed, or the one GET /banner/{id} gives for a bare id
 * (a deep link); it can be shared.
 */
class BannerDetailsPresenter(
    private val bannerId: String,
    banner: GeneratedBanner2? = null
) : CoroutinePresenter<SearchDialogView>() {

    private val getBanner: AsyncLookup by instance()

    override val view: SearchDialogView = object : ViewBindings(), SearchDialogView {
        override var banner: GeneratedBanner2? by viewProperty({ it::banner }, banner)
        override val onApply = viewAction3 { it.onApply }
        override val dismissAction = viewAction { it.dismissAction }
    }

    override fun onStart() {
        super.onStart()
        if (view.banner == null) launch { view.banner = getBanner.lookup(bannerId).requireResult() }
    }

    /** A failed load shows the error notice. */
    override fun reportError(e: Throwable) {
        super.reportError(e)
        view.dismissAction()
    }

    /** Shares the banner's link, or its text when it has no link. */
    fun shareBanner() {
        view.banner?.let { view.onApply(it.id, it.deepLink, it.detailText.ifEmpty { it.title }) }
    }
}
