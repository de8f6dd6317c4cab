/*
 * Registers the domain layer's objects in a Kodein module named "domain" and maps each type to the
 * code that builds it. Some bindings call a constructor and fill each parameter with instance(),
 * which Kodein resolves by the parameter's type from the container that imports this module.
 * Others pass the binding context `this` to a factory function. Nothing is built when the module
 * loads: providers build on every retrieval and singletons on the first one. A missing binding
 * therefore only shows up as an error when that type is first requested.
 */
package ru.syneren.eshop.di

import client.BoardSectionLoader
import client.ItemRepository
import client.OrderDiscountCalculator
import client.ShopsWithFavoritesLoader
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import ru.syneren.eshop.board.BoardSectionParser
import ru.syneren.eshop.board.GetFullProduct
import ru.syneren.eshop.board.GetSearch
import ru.syneren.eshop.board.ProductsFavoritesController
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartChecker
import ru.syneren.eshop.domain.shoppingcart.CartTotalCalculator
import ru.syneren.eshop.domain.shoppingcart.GetOrderCreationConfig
import ru.syneren.eshop.domain.shoppingcart.GetPaymentMethods
import ru.syneren.eshop.domain.shoppingcart.OrderPaymentUseCase
import ru.syneren.eshop.recommendations.RecommendationsController
import ru.syneren.eshop.shops.favorites.ShopsFavoritesController
import ru.syneren.eshop.presentation.orderCreation.search.StringsSearchEngine
import ru.syneren.eshop.enumswitch.plural.Localizer

/**
 * A provider binding runs its block again on each retrieval and returns a new object. The four
 * controllers that hold state (cart, favorites, favorite shops, recommendations) are singletons:
 * every screen sees the same cart and marks; so is the Localizer, which the config's localization
 * is handed to and every StringsProvider reads.
 */
val domainModule = Kodein.Module("domain") {

    // DeepLinkParser is bound by its full package name, and each retrieval returns a new result
    // from JsonFactory.
    bind<
            ru.syneren.eshop.route.DeepLinkParser
            >() with provider {
        JsonFactory(
                this
        )
    }
    bind<
            ItemRepository
            >() with provider {
        ItemRepositoryFactory(
                this
        )
    }
    // The three instance() calls are matched to the declared types of the constructor's
    // parameters, so each of those types must be bound somewhere in the importing container.
    bind<
            BoardSectionLoader
            >() with provider {
        BoardSectionLoader(
                instance(),
                instance(),
                instance()
        )
    }
    bind<
            GetSearch
            >() with provider {
        GetSearch(
                instance(),
                instance(),
                instance()
        )
    }
    // Each retrieval creates a fresh holder, so two callers never share product details through
    // it.
    bind<
            ru.syneren.eshop.presentation.board.ProductDetailsHolder
            >() with provider {
        ru.syneren.eshop.presentation.board.ProductDetailsHolder()
    }
    bind<
            BoardSectionParser
            >() with provider {
        BoardSectionParser()
    }
    bind<
            GetFullProduct
            >() with provider {
        GetFullProduct(
                instance(),
                instance()
        )
    }
    // The controller is built on the first retrieval. Its three dependencies are resolved once, at
    // that moment, and are kept for the container's lifetime.
    bind<
            ProductsFavoritesController
            >() with singleton {
        ProductsFavoritesController(
                instance(),
                instance(),
                instance()
        )
    }
    bind<
            RecommendationsController
            >() with singleton {
        RecommendationsController(
                instance(),
                instance(),
                instance()
        )
    }
    bind<
            GetPaymentMethods
            >() with provider {
        ProviderFactory(
                this
        )
    }
    // ScreenDependenciesFactory runs only once, so what it resolves from the context stays fixed
    // for every later retrieval of the cart.
    bind<
            ShoppingCartController
            >() with singleton {
        ScreenDependenciesFactory(
                this
        )
    }
    bind<
            ShoppingCartChecker
            >() with provider {
        ScreenComponentFactory(
                this
        )
    }
    bind<
            GetOrderCreationConfig
            >() with provider {
        ServiceFactory(
                this
        )
    }
    bind<
            StringsSearchEngine
            >() with provider {
        ViewModelFactory(
                this
        )
    }
    bind<
            OrderDiscountCalculator
            >() with provider {
        OrderDiscountCalculatorFactory(
                this
        )
    }
    bind<
            CartTotalCalculator
            >() with provider {
        BookingFactory(
                this
        )
    }
    bind<
            OrderPaymentUseCase
            >() with provider {
        OrderPaymentUseCaseFactory(
                this
        )
    }
    bind<
            ShopsWithFavoritesLoader
            >() with provider {
        ShopsWithFavoritesLoaderFactory(
                this
        )
    }
    bind<
            ShopsFavoritesController
            >() with singleton {
        DeliveryFactory(
                this
        )
    }
    // Only the first retrieval runs CartModelFactory, and every later one returns that same
    // Localizer.
    bind<
            Localizer
            >() with singleton {
        CartModelFactory(
                this
        )
    }
}
