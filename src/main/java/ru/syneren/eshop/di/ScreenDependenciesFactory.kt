package ru.syneren.eshop.di

import org.kodein.di.g_2
import org.kodein.di.m1.o
import ru.syneren.eshop.favorites.dao.ProductDao
import ru.syneren.eshop.recommendations.RecommendationsController
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.cart.remote.CartRemoteApi
import ru.syneren.eshop.presentation.AnalyticsTracker
import ru.syneren.eshop.presentation.FirebaseAnalytic

/**
 * Builds a ShoppingCartController. Each of its six dependencies is requested from di by its class
 * with a null second argument.
 */
internal object ScreenDependenciesFactory : (o<out Any>) -> ShoppingCartController {
    override operator fun invoke(di: o<out Any>): ShoppingCartController {
        return ShoppingCartController(
            recommendationsController = di.c().a(g_2(RecommendationsController::class.java), null),
            cartApi = di.c().a(g_2(CartRemoteApi::class.java), null),
            productDao = di.c().a(g_2(ProductDao::class.java), null),
            analytics = di.c().a(g_2(FirebaseAnalytic::class.java), null),
            eventTracker = di.c().a(g_2(AnalyticsTracker::class.java), null),
            workContextHolder = di.c().a(g_2(WorkContextHolder::class.java), null)
        )
    }
}
