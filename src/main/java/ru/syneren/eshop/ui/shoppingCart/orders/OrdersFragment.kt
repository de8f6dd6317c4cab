/*
 * Shows the user's orders, driven by OrdersPresenter. The presenter is built from the config
 * carried in Args. It pushes data back through the orders and isLoading properties, whose
 * observers update the adapter, the empty-state text and the refresh spinner. Scrolling to the end
 * and pull-to-refresh call back into the presenter. Picking an order opens OrderDetailsFragment
 * with that order and the same config. The view binding lives only between view creation and
 * onDestroyView.
 */
package ru.syneren.eshop.ui.shoppingCart.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import client.ConfigSerializer
import client.ConfigState
import client.OrderPreview
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import ru.syneren.eshop.binding.ShoppingCartOrdersBinding
import ru.syneren.eshop.presentation.platform.OrdersPresenter
import ru.syneren.eshop.presentation.platform.OrdersView
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import ru.syneren.eshop.ui.BaseArgsFragment
import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.shoppingCart.orderDetails.OrderDetailsFragment
import ru.syneren.eshop.ui.shoppingCart.orders.adapter.OrdersAdapter
import ru.syneren.eshop.ui.utils.setOnScrollToLastWatcher
import ru.napsy.injir.R
import summer.android.PresenterFragment

class OrdersFragment : BaseArgsFragment<OrdersFragment.Args>(), OrdersView {
    override val upIndicatorRes: Int?
        get() = R.drawable.main_back

    /**
     * The presenter calls this with the chosen order and its config, and the order details screen
     * is pushed through the router.
     */
    override val onOrderSelected : (OrderPreview, ConfigState) -> Unit = { order, config ->
        router.navigateTo(
            FragmentCreatingFeature(
                OrderDetailsFragment.Args(
                    order = order,
                    config = config
                ),
                true,
                true
            )
        )
    }

    /**
     * The config comes from the deserialized fragment arguments, so args must be readable before
     * the presenter is first accessed.
     */
    override val presenter: OrdersPresenter by bindPresenter { OrdersPresenter(config = args.config) }
    override val argsSerializer: KSerializer<Args> = Args.serializer()

    private var binding: ShoppingCartOrdersBinding? = null
    private lateinit var ordersAdapter: OrdersAdapter

    // The callback runs on every assignment and pushes the new list to the view
    override var orders: List<OrderPreview>? by PresenterFragment.observableNonNull { it: List<OrderPreview> ->
        ordersAdapter.submitList(it)
        // A safe call is used here, so an update that arrives with no view leaves the empty-state
        // text untouched. An empty list shows that text, and a non-empty list hides it.
        binding?.noOrdersText?.isVisible = it.isEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The binding is cleared so that later presenter updates skip the destroyed view instead
        // of holding it.
        binding = null
    }

    override var isLoading: Boolean by PresenterFragment.observable {
        // The spinner follows the presenter's loading flag. With no view bound, nothing is
        // changed.
        binding?.refreshLayout?.isRefreshing = isLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val b = ShoppingCartOrdersBinding.bind(view)
        binding = b

        ordersAdapter = OrdersAdapter(presenter)

        b.ordersList.run {
            adapter = ordersAdapter
            layoutManager = LinearLayoutManager(context)

            // Reaching the last item asks the presenter to load more through loadFirstOrder.
            setOnScrollToLastWatcher {
                presenter.loadFirstOrder()
            }
        }

        b.refreshLayout.setOnRefreshListener {
            presenter.reload()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // A binding is stored here as well, and onViewCreated later replaces it with a new binding
        // of the same root.
        return ShoppingCartOrdersBinding.inflate(inflater, container, false).let { b ->
            binding = b
            b.root
        }
    }

    @Serializable
    class Args(
        @Serializable(with = ConfigSerializer::class) val config: ConfigState
    ) : FragmentFactoryHolder<OrdersFragment>(::OrdersFragment) {
        companion object {
            /**
             * The factory reads fields by position, so index 0 must stay the config entry in this
             * list.
             */
            fun serializer() = ArgsSerializer<Args>("OrdersFragment.Args", listOf(
                ArgsField("config", ConfigSerializer) { it.config }
            )) { Args(it[0] as ConfigState) }
        }
    }
}
