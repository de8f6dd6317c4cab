/*
 * Registers eighteen Kodein bindings, each mapping an interface to the implementation type given
 * second in singleton's type arguments. Every binding is a singleton with an Any? context, built
 * by the creator object named beside it, except StringLoader, whose creator is a new
 * ServiceBindingFactory instance.
 */
package client

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

/**
 * Groups the service bindings so a Kodein container can import them in one block.
 */
internal object ServiceBindings {
    /**
     * Running this block on a Kodein.Builder adds all bindings; each singleton's creator runs on
     * its first lookup and the result is reused after that.
     */
    internal val bindServices: Kodein.Builder.() -> Unit = {
        bind<ResultLoader2>() with singleton<Any?, OrderDiscountRepository>(creator = ServicesProvider)
        bind<ValueLoader>() with singleton<Any?, EventFetcher>(creator = ApiFactoryBinding)
        bind<CreateOrderSource>() with singleton<Any?, BankCardsFetcher>(creator = BankCardsFetcherProvider)
        bind<AsyncLookup>() with singleton<Any?, BannerRepository>(creator = ClientBindingFactory)
        bind<DataFetcher>() with singleton<Any?, BoardResultFetcher>(creator = ServiceProvider)
        bind<ResultLoader>() with singleton<Any?, BoardSearchSuggestionsFetcher>(creator = ConfigProvider)
        bind<ScreenStateSource>() with singleton<Any?, DependencyProvider2>(creator = DependencyProvider)
        bind<ConfigSource>() with singleton<Any?, ConfigFetcher>(creator = DependenciesFactory)
        bind<DataSource>() with singleton<Any?, CreationConfigFetcher>(creator = KodeinBindingFactory)
        bind<GetConfigApi>() with singleton<Any?, OrderDetailsRepository>(creator = DiscountControllerProvider)
        bind<SuspendingStringLoader>() with singleton<Any?, OrderPreviewsListApiImpl>(creator = DependencyFactory)
        bind<StringLoader>() with singleton<Any?, ProductFetcher>(creator = ServiceBindingFactory())
        bind<ConfigLoader>() with singleton<Any?, ProductDetailsApiImpl>(creator = L4Provider)
        bind<SuspendingLoader>() with singleton<Any?, ApiResultLoader>(creator = ApiResultLoaderProvider)
        bind<StringFetcher>() with singleton<Any?, RemainsFetcher>(creator = RepositoryFactory)
        bind<OrdersLoader>() with singleton<Any?, ShopsMapResultFetcher>(creator = ServiceFactory)
        bind<OrderApi>() with singleton<Any?, OrderApiImpl>(creator = CheckoutIocComponentCheckoutProcessService)
        bind<ResultFetcher>() with singleton<Any?, SearchResultFetcher>(creator = SearchResultFetcherProvider)
    }
}
