/*
 * Shows the checkout's payment methods, binds them to a presenter, and turns a Google Pay payment
 * action into a Google Pay request. The cart, order fields, payment and config arrive as
 * serialized arguments through Args. Presenter state comes in through observable properties that
 * update the adapter, the loading indicator and two popups, while user actions are passed back to
 * the presenter. The view binding and the activity's googlePayListener are set in onViewCreated
 * and cleared in onDestroyView, so views may be touched only between those two calls.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import client.ConfigSerializer
import client.ConfigState
import client.GeneratedOrderCreationPayment
import client.GeneratedOrderCreationPaymentSerializer
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import kotlinx.serialization.Serializable
import org.json.JSONArray
import org.json.JSONObject
import ru.syneren.eshop.binding.PaymentMethodFragmentBinding
import ru.syneren.eshop.entity.shoppingCart.GooglePayAction
import ru.syneren.eshop.entity.shoppingCart.OrderFields
import ru.syneren.eshop.entity.shoppingCart.PaymentAction
import ru.syneren.eshop.entity.shoppingCart.PaymentMethod
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.platform.PaymentMethodPresenter
import ru.syneren.eshop.presentation.platform.PaymentMethodView
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import ru.syneren.eshop.ui.BaseArgsFragment
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.shoppingCart.requireRouter
import ru.syneren.eshop.ui.shoppingCart.OrderFieldsArgsSerializer
import ru.syneren.eshop.ui.shoppingCart.ShoppingCartArgsSerializer
import ru.syneren.eshop.ui.main.ext.MainActivity
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.EndedItemsScreen
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection.ShopsDialog2
import ru.syneren.eshop.ui.shoppingCart.paymentMethods.adapter.PaymentMethodAdapter
import ru.napsy.injir.R
import summer.android.PresenterFragment

class PaymentMethodFragment : BaseArgsFragment<PaymentMethodFragment.Args>(), PaymentMethodView {

    @Serializable
    data class Args(
        val shoppingCard: ShoppingCart,
        val orderFields: OrderFields,
        val payment: GeneratedOrderCreationPayment,
        val config: ConfigState
    ) : FragmentFactoryHolder<PaymentMethodFragment>(::PaymentMethodFragment) {
        companion object {
            /**
             * Fields are listed in constructor order, and the factory lambda reads them back by
             * index 0 to 3 with casts. Reordering or adding a field means changing those indices
             * and casts too.
             */
            fun serializer() = ArgsSerializer<Args>("PaymentMethodFragment.Args", listOf(
                ArgsField("shoppingCard", ShoppingCartArgsSerializer) { it.shoppingCard },
                ArgsField("orderFields", OrderFieldsArgsSerializer) { it.orderFields },
                ArgsField("payment", GeneratedOrderCreationPaymentSerializer) { it.payment },
                ArgsField("config", ConfigSerializer) { it.config }
            )) { Args(it[0] as ShoppingCart, it[1] as OrderFields, it[2] as GeneratedOrderCreationPayment, it[3] as ConfigState) }
        }
    }

    override val isBottomMenuVisible: Boolean = false

    override val upIndicatorRes: Int? = R.drawable.main_back

    /**
     * Lazy because requireActivity() throws before the fragment is attached, so the client is
     * created on first use.
     */
    internal val googlePayClient: PaymentsClient by lazy {
        Wallet.getPaymentsClient(requireActivity(), Wallet.WalletOptions.Builder().build())
    }

    /**
     * Non-null only from onCreateView until onDestroyView; observers reach views through ?. so
     * updates arriving without a view are dropped.
     */
    internal var fragmentBinding: PaymentMethodFragmentBinding? = null

    /**
     * Assigned in onViewCreated; the paymentMethods and selectedPaymentMethod observers use it, so
     * a non-null value pushed before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var paymentMethodsAdapter: PaymentMethodAdapter

    internal lateinit var pickupPointsComponent: ShopsDialog2
    /**
     * Also set in onViewCreated and used by the isEndedProductsPopupShowed observer, with the same
     * ordering requirement.
     */
    private lateinit var sendOrderComponent: EndedItemsScreen

    override val platformPaymentCallback: (String, String, String) -> Unit = OpenPaymentAction(this)

    /**
     * Flips the flag on each call, so two calls in a row restore the previous state.
     */
    override val pickupPointsHandler: () -> Unit =
            { isPickupPointsPopupShowed = !isPickupPointsPopupShowed }

    /**
     * Reads the property itself rather than the ignored lambda argument.
     */
    override var isLoading: Boolean by PresenterFragment.observable { _: Boolean ->
        fragmentBinding?.loadingIndicator?.isVisible = isLoading
    }

    override var isPickupPointsPopupShowed: Boolean by PresenterFragment.observable(PaymentNotifyAction(this))

    override var isEndedProductsPopupShowed: Boolean by PresenterFragment.observable { _: Boolean ->
        sendOrderComponent.setShown(isEndedProductsPopupShowed)
    }

    /**
     * A null list is skipped by let, so the adapter keeps its previous methods.
     */
    override var paymentMethods: List<PaymentMethod>? by PresenterFragment.observableNonNull { methods: List<PaymentMethod>? ->
        methods?.let { paymentMethodsAdapter.setMethods(it) }
    }

    /**
     * A null selection leaves the adapter's earlier selection in place.
     */
    override var selectedPaymentMethod: PaymentMethod? by PresenterFragment.observable { method: PaymentMethod? ->
        method?.let { paymentMethodsAdapter.selectedMethod = it }
    }

    /**
     * The result comes back to MainActivity under its Google Pay request code and on to the
     * listener registered in onViewCreated.
     */
    override val paymentActionListener: (PaymentAction) -> Unit = StartGooglePayAction(this)

    /**
     * Setting false runs the observer, which hides sendOrderComponent.
     */
    override val endedProductsHandler: () -> Unit = { isEndedProductsPopupShowed = false }

    /**
     * Leaves this screen through the shared router.
     */
    override val paymentMethodsHandler: () -> Unit = { requireRouter().exit() }

    override val presenter: PaymentMethodPresenter by bindPresenter {
        PresenterFactory(this).invoke()
    }

    override val argsSerializer = Args.serializer()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The base call is made for its setup; its return value is discarded because this fragment
        // supplies its own inflated view.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = PaymentMethodFragmentBinding.inflate(inflater, container, false)
        fragmentBinding = binding
        return binding.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Binds again to the root returned by onCreateView, replacing the binding stored there.
        val fragmentBinding = PaymentMethodFragmentBinding.bind(view)
        this.fragmentBinding = fragmentBinding

        // Receives the Google Pay result delivered to the activity
        (activity as MainActivity).googlePayListener = GooglePayCallbacks(this)

        // Selection events go from the adapter straight to the presenter.
        paymentMethodsAdapter = PaymentMethodAdapter(OnMethodSelectedRef(presenter))

        fragmentBinding.paymentMethodsView.adapter = paymentMethodsAdapter

        fragmentBinding.orderView.apply {
            text = stringsProvider.getString(R.string.shoppingCart_orderDo)
            setOnClickListener(PayClickListener(this@PaymentMethodFragment))
        }

        // Both components need a context, so they are built here, once the fragment is attached
        // and has its view.
        pickupPointsComponent = ShopsDialog2(presenter.pickupPoints, requireContext(), SubmitOrderAction(this))

        sendOrderComponent = EndedItemsScreen(presenter.configController, requireContext(), CancelPaymentAction(this), requireRouter())
    }

    /**
     * Throws if called while the binding is null, that is, outside the view's lifetime.
     */
    override fun findToolbar(): Toolbar = fragmentBinding?.toolbar!!

    /**
     * Clearing the listener means a Google Pay result that arrives after the view is gone is not
     * routed to this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).googlePayListener = null
        fragmentBinding = null
    }

    /**
     * Requires a GooglePayAction; null or any other PaymentAction makes the cast throw. Builds the
     * request JSON as nested objects: version fields, one allowed payment method, transaction info
     * and merchant info.
     */
    internal fun toPaymentDataRequest(paymentAction: PaymentAction?): PaymentDataRequest {
        val config = (paymentAction as GooglePayAction).data

        val paymentDataRequest = JSONObject()
        // With org.json, put with a null value removes the key, so a missing baseRequest leaves
        // both version keys out of the request.
        paymentDataRequest.put("apiVersion", config.baseRequest?.apiVersion)
        paymentDataRequest.put("apiVersionMinor", config.baseRequest?.apiVersionMinor)

        val tokenizationSpecification = JSONObject()
        tokenizationSpecification.put("type", "PAYMENT_GATEWAY")
        // Tokens are produced for the gateway named in the config, using the merchant id that
        // gateway issued.
        tokenizationSpecification.put(
                "parameters",
                JSONObject(
                        mapOf(
                                "gateway" to config.paymentGateway?.gateway,
                                "gatewayMerchantId" to config.paymentGateway?.gatewayMerchantId
                        )
                )
        )

        val allowedCardNetworks = JSONArray(
                config.allowedCardNetworks
        )

        val allowedAuthMethods = JSONArray(
                config.allowedCardAuthMethods
        )

        // Card payment parameters: which card networks and authentication methods the payment
        // sheet may offer.
        val baseCardPaymentMethod = JSONObject()
        baseCardPaymentMethod.put("allowedAuthMethods", allowedAuthMethods)
        baseCardPaymentMethod.put("allowedCardNetworks", allowedCardNetworks)

        val cardPaymentMethod = JSONObject()
        cardPaymentMethod.put("type", "CARD")
        cardPaymentMethod.put("parameters", baseCardPaymentMethod)
        cardPaymentMethod.put("tokenizationSpecification", tokenizationSpecification)

        // Each missing transactionInfo field is left out of the request by the same null rule.
        val transactionInfo = JSONObject()
        transactionInfo.put("totalPrice", config.transactionInfo?.totalPrice)
        transactionInfo.put("totalPriceStatus", config.transactionInfo?.totalPriceStatus)
        transactionInfo.put("countryCode", config.transactionInfo?.countryCode)
        transactionInfo.put("currencyCode", config.transactionInfo?.currencyCode)

        val merchantInfo = JSONObject()
                .put("merchantName", config.merchantName)

        // Only this single CARD method is listed, so the request offers card payment alone.
        paymentDataRequest.put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod))
        paymentDataRequest.put("transactionInfo", transactionInfo)
        paymentDataRequest.put("merchantInfo", merchantInfo)

        // Serializes to a string and parses it into the SDK request object.
        return PaymentDataRequest.fromJson(paymentDataRequest.toString())
    }
}
