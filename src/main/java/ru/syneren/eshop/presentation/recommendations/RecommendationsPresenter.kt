/*
 * Shows recommendations for a product screen. Items from the recommendations controller's state
 * flow are written into a view built on ViewBindings. Cart additions go to the shopping cart
 * controller. Opening a product calls the view's actions callback with the product id, this
 * presenter's isGroup flag and its config.
 */
package ru.syneren.eshop.presentation.recommendations

import client.ConfigState
import client.GeneratedProductPreview
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.syneren.eshop.presentation.CoroutinePresenter
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.recommendations.RecommendationsController
import org.kodein.di.generic.instance

class RecommendationsPresenter(
    private val isGroup: Boolean,
    private val config: ConfigState) : CoroutinePresenter<RecommendationsView>() {

    private val recommendationsController: RecommendationsController by instance()
    private val shoppingCartController: ShoppingCartController by instance()

    init {
        config.localization
    }

    /**
     * Copied once at construction from the config passed in.
     */
    val hasKlTabs = config.hasShoppingCartTab

    override val view: RecommendationsView = object : ViewBindings(), RecommendationsView {
        // Bound state that starts as an empty list until the controller emits.
        override var recommendations: List<GeneratedProductPreview> by bindState({ it::recommendations }, emptyList())

        override val actions = run {
            // The same selector is passed to both registerAction and action.
            val selector: (RecommendationsView) -> (String, Boolean, ConfigState) -> Unit = { it.actions }
            registerAction(selector)
            action(selector)
        }
    }

    /**
     * Declared after view, because initializers run in declaration order and the collector writes
     * to view.
     */
    init {
        recommendationsController.stateFlow
            .onEach { view.recommendations = it.items }
            .launchIn(this)
    }

    fun addToCart(productPreview: GeneratedProductPreview) {
        shoppingCartController.increaseOrSwitch(productPreview)
    }

    fun openProduct(productPreview: GeneratedProductPreview) {
        view.actions(productPreview.id, isGroup, config)
    }
}
