/*
 * Shows one order's details. The order preview and config come from serialized fragment arguments
 * and are passed to an OrderDetailsPresenter. The presenter then drives the view through the
 * orderDetails and isLoading properties. Pulling to refresh calls reload, and the product list
 * comes through an adapter created in onViewCreated.
 */
package ru.syneren.eshop.ui.shoppingCart.orderDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import client.ConfigSerializer
import client.ConfigState
import client.GeneratedOrderDetails
import client.OrderPreview
import client.OrderPreviewSerializer
import client.GeneratedProductPreview
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import org.kodein.di.generic.instance
import ru.syneren.eshop.StringsFormatter
import ru.syneren.eshop.binding.OrderDetailsBinding
import ru.syneren.eshop.presentation.platform.OrderDetailsPresenter
import ru.syneren.eshop.presentation.platform.OrderDetailsView
import ru.syneren.eshop.ui.BaseArgsFragment
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.getArgs
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import ru.syneren.eshop.ui.shoppingCart.orderDetails.adapter.OrderDetailsAdapter
import ru.napsy.injir.R
import summer.android.PresenterFragment

class OrderDetailsFragment : BaseArgsFragment<OrderDetailsFragment.Args>(), OrderDetailsView {

    @Serializable
    data class Args(
            @Serializable(with = OrderPreviewSerializer::class)
            val order: OrderPreview,
            @Serializable(with = ConfigSerializer::class)
            val config: ConfigState
    ) : FragmentFactoryHolder<OrderDetailsFragment>(::OrderDetailsFragment) {
        companion object {
            /**
             * The field order in this list must match the indices in the factory lambda, with
             * order at it[0] and config at it[1]. Reordering one without the other makes the casts
             * fail.
             */
            fun serializer() = ArgsSerializer<Args>("OrderDetailsFragment.Args", listOf(
                ArgsField("order", OrderPreviewSerializer) { it.order },
                ArgsField("config", ConfigSerializer) { it.config }
            )) { Args(it[0] as OrderPreview, it[1] as ConfigState) }
        }
    }

    /**
     * Both values come from the fragment arguments, so the arguments must be set before this
     * lambda runs.
     */
    override val presenter: OrderDetailsPresenter by bindPresenter { OrderDetailsPresenter(getArgs().order, getArgs().config) }
    private val stringsFormatter: StringsFormatter by instance()
    override val argsSerializer: KSerializer<Args> = Args.serializer()

    private lateinit var productsAdapter: OrderDetailsAdapter

    private var binding: OrderDetailsBinding? = null
    /**
     * Drops the binding after the view is destroyed. The setters below use safe calls, so they
     * skip the views while it is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override val upIndicatorRes: Int? = R.drawable.main_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This replaces the binding set in onCreateView with a new one over the same view. It also
        // creates productsAdapter, which orderDetails needs before its first update.
        binding = OrderDetailsBinding.bind(view).apply {
            productsAdapter = OrderDetailsAdapter(presenter)
            productsView.adapter = productsAdapter

            productsView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            swipeRefreshLayout.setOnRefreshListener {
                presenter.reload()
            }
        }
    }

    /**
     * Each call builds a new OpenProductDetailsAction for this fragment and passes it the product
     * and the config.
     */
    private val orderUpdateCallback: (GeneratedProductPreview, ConfigState) -> Unit = { product, config ->
        OpenProductDetailsAction(this).invoke(product, config)
    }

    override val addToCartHandler: (GeneratedProductPreview, ConfigState) -> Unit get() = orderUpdateCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The superclass result is ignored. The returned view is inflated from the binding, which
        // is kept for later use.
        super.onCreateView(inflater, container, savedInstanceState)

        return OrderDetailsBinding.inflate(inflater, container, false)
                .apply {
                    binding = this
                }
                .root

    }

    override var orderDetails: GeneratedOrderDetails by PresenterFragment.observable { value ->
        binding?.orderView?.order = value.preview
        // productsAdapter is lateinit, so an update that arrives before onViewCreated throws.
        // After onDestroyView the adapter still receives the list.
        productsAdapter.submitList(value.products)
    }

    override var isLoading: Boolean by PresenterFragment.observable {
        binding?.swipeRefreshLayout?.isRefreshing = isLoading
    }

}
