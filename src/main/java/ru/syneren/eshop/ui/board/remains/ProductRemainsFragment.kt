/*
 * Fragment that shows a product's remains list. It is built from serialized Args holding the
 * product and config. View-state properties use delegates whose listeners receive this fragment,
 * and the presenter comes from bindPresenter. The list adapter is assembled lazily: remainsSource
 * adds every delegate in remainsProviders. Building those delegates reads treePresenter.product
 * and pageSize, so both must be ready before onViewCreated first touches remainsSource. binding
 * lives from onCreateView until onDestroyView.
 */
package ru.syneren.eshop.ui.board.remains

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import client.ConfigSerializer
import client.ConfigState
import client.GeneratedProductPreview
import client.GeneratedProductPreviewSerializer
import client.GeneratedRemains
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import ru.syneren.eshop.binding.RemainsFragmentBinding
import ru.syneren.eshop.presentation.remains.ProductRemainsPresenter
import ru.syneren.eshop.presentation.remains.ProductRemainsView
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import ru.syneren.eshop.ui.BaseArgsFragment
import ru.syneren.eshop.ui.DiffItem
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.getRecyclerViewAdapter
import ru.napsy.injir.R

class ProductRemainsFragment :
    BaseArgsFragment<ProductRemainsFragment.Args>(),
    ProductRemainsView {
    override val upIndicatorRes: Int? = R.drawable.main_back
    internal var binding: RemainsFragmentBinding? = null

    /**
     * This is assigned in onViewCreated, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var catalogItemRemainsAdapter: AsyncListDifferDelegationAdapter<DiffItem>
    /**
     * The value is passed to the shop delegate only when remainsProviders is first built. Changing
     * it afterwards does not affect the delegate that already exists.
     */
    var pageSize = 10

    private val textListener = ShopMapNavigator(this)
    override var maxVisibleCount: Int by observable(PositionSelectionListener(this))
    override var remains: GeneratedRemains? by observableNullable(RemainsListConsumer(this))
    override var isLoading: Boolean by observable(LoadingVisibilityListener(this))
    override val presenter: ProductRemainsPresenter by bindPresenter(PresenterModelFactory(this))
    val remainsProviders: Map<String, AdapterDelegate<List<DiffItem>>> by lazy(RemainsMapProvider(this))
    /**
     * The first access runs RemainsListProvider, which in turn forces remainsProviders, so that
     * access builds both lazies.
     */
    val remainsSource: AdapterDelegatesManager<List<DiffItem>> by lazy(RemainsListProvider(this))
    override val argsSerializer: KSerializer<Args> = Args.serializer()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        catalogItemRemainsAdapter = remainsSource.getRecyclerViewAdapter()
        RemainsFragmentBinding.bind(view).apply {
            remainsView.apply {
                adapter =
                    catalogItemRemainsAdapter
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * textListener, a ShopMapNavigator, is itself the (String) -> Unit callback, so it is returned
     * as is.
     */
    override val onShopSelected: (String) -> Unit
        get() = textListener
    /**
     * The remains providers read the presenter through this property when they build the shop
     * delegate.
     */
    val treePresenter: ProductRemainsPresenter
        get() = presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return RemainsFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    @Serializable
    data class Args(
        @Serializable(with = GeneratedProductPreviewSerializer::class)
        val product: GeneratedProductPreview,
        @Serializable(with = ConfigSerializer::class)
        val config: ConfigState,
    ) : FragmentFactoryHolder<ProductRemainsFragment>(::ProductRemainsFragment) {
        companion object {
            /**
             * Field order fixes the list positions: product is index 0 and config is index 1. The
             * factory lambda casts by those same indices, so both must change together.
             */
            fun serializer() = ArgsSerializer<Args>("ProductRemainsFragment.Args", listOf(
                ArgsField("product", GeneratedProductPreviewSerializer) { it.product },
                ArgsField("config", ConfigSerializer) { it.config }
            )) { Args(it[0] as GeneratedProductPreview, it[1] as ConfigState) }
        }
    }

    /**
     * Writes go through isLoading, so the observable delegate and LoadingVisibilityListener still
     * run.
     */
    var isLoadingSetter: Boolean
        get() = isLoading
        set(value) {
            isLoading = value
        }

    companion object {
        /** Nulls are stored but not passed on, as observableNonNull. */
        fun <T> observableNullable(onSet: (T) -> Unit) = summer.android.PresenterFragment.observableNonNull(onSet)
    }
}
