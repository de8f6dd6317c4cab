package client

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.singleton

/**
 * Each interface is bound to one concrete class, and each binding names the creator that builds
 * it.
 */
internal object ServiceBindings {
    /**
     * Each singleton creates its instance on the first request and returns that same instance
     * afterwards. The type in angle brackets is what callers ask for, and the third type argument
     * is the class the creator returns. Each interface appears once, because Kodein rejects a
     * second binding of the same type unless overriding is allowed.
     */
    internal val bindServices: Kodein.Builder.() -> Unit = {
        bind<CalculateOrderDiscountApi>() with singleton<Any?, Any?, OrderDiscountRepository>(creator = ServicesProvider)
        bind<ValueLoader>() with singleton<Any?, Any?, EventFetcher>(creator = ApiFactoryBinding)
        bind<CreateOrderSource>() with singleton<Any?, Any?, BankCardsFetcher>(creator = BankCardsFetcherProvider)
        bind<AsyncLookup>() with singleton<Any?, Any?, BannerRepository>(creator = ClientBindingFactory)
        bind<DataFetcher>() with singleton<Any?, Any?, BoardResultFetcher>(creator = ServiceProvider)
        bind<ResultLoader>() with singleton<Any?, Any?, BoardSearchSuggestionsFetcher>(creator = ConfigProvider)
        bind<ScreenStateSource>() with singleton<Any?, Any?, ScreenStateFetcher>(creator = DependencyProvider)
        bind<ConfigSource>() with singleton<Any?, Any?, ConfigFetcher>(creator = DependenciesFactory)
        bind<DataSource>() with singleton<Any?, Any?, CreationConfigFetcher>(creator = KodeinBindingFactory)
        bind<GetConfigApi>() with singleton<Any?, Any?, OrderDetailsRepository>(creator = DiscountControllerProvider)
        bind<SuspendingStringLoader>() with singleton<Any?, Any?, OrderPreviewsListApiImpl>(creator = DependencyFactory)
        bind<StringLoader>() with singleton<Any?, Any?, ProductFetcher>(creator = ServiceBindingFactory)
        bind<ConfigLoader>() with singleton<Any?, Any?, ProductDetailsApiImpl>(creator = ProductDetailsProvider)
        bind<SuspendingLoader>() with singleton<Any?, Any?, ApiResultLoader>(creator = ApiResultLoaderProvider)
        bind<StringFetcher>() with singleton<Any?, Any?, RemainsFetcher>(creator = RepositoryFactory)
        bind<OrdersLoader>() with singleton<Any?, Any?, ShopsMapResultFetcher>(creator = ServiceFactory)
        bind<OrderApi>() with singleton<Any?, Any?, GeneratedPaymentOrderImpl>(creator = DiBindingFactory)
        bind<ResultFetcher>() with singleton<Any?, Any?, SearchResultFetcher>(creator = SearchResultFetcherProvider)
    }
}
