/*
 * Builds the ShoppingCartController from six Kodein-bound dependencies, including the
 * WorkContextHolder that DeliveryFactory also injects into ShopsFavoritesController.
 */
package ru.syneren.eshop.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.favorites.dao.ProductDao
import ru.syneren.eshop.recommendations.RecommendationsController
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.cart.remote.CartRemoteApi
import ru.syneren.eshop.presentation.AnalyticsTracker
import ru.syneren.eshop.presentation.FirebaseAnalytic
import org.kodein.di.generic.instance

internal object ScreenDependenciesFactory : (NoArgSimpleBindingKodein<out Any>) -> ShoppingCartController {
    override operator fun invoke(di: NoArgSimpleBindingKodein<out Any>): ShoppingCartController {
        // Lookups go by type, not by parameter name, so shoppingCartItemsDao receives the
        // CartRemoteApi binding and facebookAnalytic receives the AnalyticsTracker binding.
        return ShoppingCartController(
            recommendationsController = di.instance<RecommendationsController>(),
            shoppingCartItemsDao = di.instance<CartRemoteApi>(),
            productsDao = di.instance<ProductDao>(),
            firebaseAnalytic = di.instance<FirebaseAnalytic>(),
            facebookAnalytic = di.instance<AnalyticsTracker>(),
            workContextHolder = di.instance<WorkContextHolder>()
        )
    }
}
