/*
 * Hosts the payment page in a WebView that is driven by three URLs carried in the fragment
 * arguments. The presenter is built from those arguments, and the view loads the presenter's main
 * URL. PayWebViewClient then watches navigation for the result URLs. The four checkout callbacks
 * are small function objects that each keep this fragment and act on its router or context.
 */
package ru.syneren.eshop.ui.shoppingCart.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import ru.syneren.eshop.binding.ShoppingCartPayBinding
import ru.syneren.eshop.presentation.platform.CheckoutView
import ru.syneren.eshop.presentation.shoppingCart.PayPresenter
import ru.syneren.eshop.ui.BaseArgsFragment
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import ru.napsy.injir.R

class PayFragment : BaseArgsFragment<PayFragment.Args>(),
    CheckoutView {

    @Serializable
    data class Args(
        val url: String,
        val successUrl: String,
        val failUrl: String
    ) : FragmentFactoryHolder<PayFragment>(::PayFragment) {
        companion object {
            /**
             * The constructor lambda reads values by position, so it[0], it[1] and it[2] must keep
             * the order of the url, successUrl and failUrl fields listed above.
             */
            fun serializer() = ArgsSerializer<Args>("PayFragment.Args", listOf(
                ArgsField("url", String.serializer()) { it.url },
                ArgsField("successUrl", String.serializer()) { it.successUrl },
                ArgsField("failUrl", String.serializer()) { it.failUrl }
            )) { Args(it[0] as String, it[1] as String, it[2] as String) }
        }
    }

    /**
     * PayPresenterFactory reads this fragment's args when invoked, so the args must be present by
     * the time the presenter is first built.
     */
    override val presenter: PayPresenter by bindPresenter(PayPresenterFactory(this))

    override val upIndicatorRes: Int? = R.drawable.main_back
    override val isBottomMenuVisible: Boolean = false
    override val argsSerializer = Args.serializer()

    /**
     * onRefresh and onReturn go to the router. onDismiss shows the success toast, and onSubmit
     * shows the error toast.
     */
    override val onRefresh: () -> Unit = OnCloseAction(this)
    override val onSubmit: () -> Unit = CreateOrderAction(this)
    override val onDismiss: () -> Unit = ShowDialogAction(this)
    override val onReturn: () -> Unit = OnRetryAction(this)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view from super is discarded. The root is inflated with attachToParent false because
        // the fragment machinery adds the returned view to the container itself.
        return ShoppingCartPayBinding.inflate(inflater, container, false).root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ShoppingCartPayBinding.bind(view);
        binding.webView.settings.javaScriptEnabled = true
        // The client gets the binding so it can hide the loading view once a page finishes.
        binding.webView.webViewClient = PayWebViewClient(fragment = this, binding = binding)
        binding.webView.loadUrl(presenter.getUrl())
    }
}
