/*
 * Shows a list of recommended product previews for a presenter built from the serialized Args. The
 * presenter pushes lists through the recommendations setter, which feeds the adapter and toggles
 * visibility, while actions opens a product details screen. The binding exists only between
 * onCreateView and onDestroyView. The adapter is created in onViewCreated, so recommendations must
 * not be set before the view exists.
 */
package ru.syneren.eshop.ui.recommendations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.ConfigSerializer
import client.ConfigState
import client.GeneratedProductPreview
import androidx.core.view.isVisible
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import org.kodein.di.generic.instance
import ru.syneren.eshop.ui.ArgsField
import ru.syneren.eshop.ui.ArgsSerializer
import ru.syneren.eshop.StringsFormatter
import ru.syneren.eshop.binding.RecommendationsFragmentBinding
import ru.syneren.eshop.presentation.recommendations.RecommendationsPresenter
import ru.syneren.eshop.presentation.recommendations.RecommendationsView
import ru.syneren.eshop.ui.BaseArgsFragment
import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.FragmentFactoryHolder
import ru.syneren.eshop.ui.board.productDetails.ProductDetailsFragment
import ru.syneren.eshop.ui.recommendations.adapter.RecommendationsAdapter
import ru.syneren.eshop.ui.recommendations.decoration.SpacingItemDecoration
import org.jetbrains.anko.dip

/**
 * A fragment representing a list of Items.
 */
class RecommendationsFragment : BaseArgsFragment<RecommendationsFragment.Args>(),
        RecommendationsView {

    /**
     * Built from the decoded Args: whether the screen was opened from the shopping cart, plus the
     * current config.
     */
    override val presenter: RecommendationsPresenter by bindPresenter { RecommendationsPresenter(args.isFromShoppingCart, args.config) }
    private val stringsFormatter: StringsFormatter by instance<StringsFormatter>()

    private lateinit var recommendationsAdapter: RecommendationsAdapter
    private var binding: RecommendationsFragmentBinding? = null

    /**
     * Opens ProductDetailsFragment for the given product id, passing null as its second argument
     * and forwarding the Boolean flag and config.
     */
    override val actions: (String, Boolean, ConfigState) -> Unit = { productId, type, config ->
        router.navigateTo(FragmentCreatingFeature(
            ProductDetailsFragment.Args(productId, null, type, config),
            true,
            true
        ))
    }
    /**
     * The setter renders first and stores afterwards, so showRecommendations can still compare the
     * new list with the previous one through this.recommendations.
     */
    override var recommendations: List<GeneratedProductPreview> = emptyList()
        set(value) { showRecommendations(value); field = value }

    override val argsSerializer: KSerializer<Args> = Args.serializer()

    private fun showRecommendations(recommendations: List<GeneratedProductPreview>) {
        recommendationsAdapter.submitList(recommendations)
        // The zero-delay post runs after the current message finishes; view is read again inside
        // the callback because it may be gone by then. An empty list hides the root.
        view?.postDelayed({
            view?.let {
                it.isVisible = !recommendations.isEmpty()
            }
        }, 0)
        // Example: going from 3 items to 5 schedules a scroll to position 0, while going from 5 to
        // 5, or to 2, leaves the scroll position alone.
        if (recommendations.size > this.recommendations.size) {
            // The list grew: scroll back to the first item
            binding?.recommendationsView?.postDelayed({
                binding?.recommendationsView?.scrollToPosition(0)
            }, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = RecommendationsFragmentBinding.bind(view)
        this.binding = binding
        recommendationsAdapter = RecommendationsAdapter(presenter, stringsFormatter)
        with(binding.recommendationsView) {
            // Dp values are converted to pixels with Anko's dip: 8dp for the item space and 24dp
            // for the shift.
            addItemDecoration(
                    SpacingItemDecoration(
                            space = context.dip(8),
                            spanCount = context.dip(16),
                            shift = context.dip(24)
                    ))

            adapter = recommendationsAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment machinery attaches the returned root view
        // itself.
        val binding = RecommendationsFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment no longer holds the destroyed views; the posted callbacks use
        // safe calls and do nothing once it is null.
        binding = null
    }

    @Serializable
    data class Args(
            val isFromShoppingCart: Boolean,
            @Serializable(with = ConfigSerializer::class) val config: ConfigState
    ) : FragmentFactoryHolder<RecommendationsFragment>(::RecommendationsFragment) {
        companion object {
            /**
             * The fields are read back by index in list order, so index 0 must stay the Boolean
             * and index 1 the ConfigState, matching the casts in the constructor lambda.
             */
            fun serializer() = ArgsSerializer<Args>("RecommendationsFragment.Args", listOf(
                ArgsField("isFromShoppingCart", Boolean.serializer()) { it.isFromShoppingCart },
                ArgsField("config", ConfigSerializer) { it.config }
            )) { Args(it[0] as Boolean, it[1] as ConfigState) }
        }
    }
}
