/*
 * Drives the payment WebView for PayFragment: it hides the loading view after each finished page
 * and decides which navigations reach the presenter.
 */
package ru.syneren.eshop.ui.shoppingCart.pay

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.syneren.eshop.binding.ShoppingCartPayBinding

internal class PayWebViewClient(private val fragment: PayFragment, private val binding: ShoppingCartPayBinding) :
    WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        binding.loadingView?.visibility = View.GONE
    }

    // Result redirects of the payment page are handed to the presenter instead of being loaded
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Matching is by substring, and the success URL is tested first. A redirect to the success
        // URL with extra query text still matches, and a URL that contains both URLs counts as
        // success. Any other URL falls through to the default handling.
        val url = request?.url.toString()
        return when {
            url.contains(fragment.presenter.getSuccessUrl()) -> {
                fragment.presenter.onCancelClick()
                true
            }
            url.contains(fragment.presenter.getFailUrl()) -> {
                fragment.presenter.onSubmitClick()
                true
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

}
