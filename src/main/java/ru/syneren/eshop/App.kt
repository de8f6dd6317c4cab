package ru.syneren.eshop

import android.app.Application
import android.content.Context
import app.log.Logger
import app.log.LoggerHolder
import app.log.LoggerRegistry
import app.log.Logs
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import client.ClientDependencies
import client.GeneratedCreateOrder
import client.GeneratedGetBoardSearchSuggestions
import client.GeneratedGetCompanyRemainsConfig
import client.GeneratedGetOrderDetails
import client.GeneratedGetOrderPreviewsList
import client.GeneratedGetRelevantOrders
import client.GetConfig
import client.KeyValueStore
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.squareup.sqldelight.db.SqlDriver
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.syneren.eshop.cache.ConnectivityStore
import ru.syneren.eshop.cart.remote.CartRemoteApi
import ru.syneren.eshop.data.prefs.RemainsDao
import ru.syneren.eshop.deliverysettings.RemainsSettings
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.di.invoke
import ru.syneren.eshop.network.api
import ru.syneren.eshop.domain.recommendations.dao.RecentlyViewedDao
import ru.syneren.eshop.favorites.dao.FavoritesDao
import ru.syneren.eshop.favorites.dao.ProductDao
import ru.syneren.eshop.presentation.AnalyticsTracker
import ru.syneren.eshop.presentation.CallbackLoader
import ru.syneren.eshop.presentation.FirebaseAnalytic
import ru.syneren.eshop.presentation.orderCreation.CartStateHolder
import ru.syneren.eshop.ui.LocalCiceroneHolder

/**
 * The application: builds the Kodein container from the modules in the files and assigns the
 * top-level di before any activity starts.
 */
class App : Application(), CaptureHolder {

    override val settings: Settings by lazy {
        SharedPreferencesSettings(getSharedPreferences("settings", Context.MODE_PRIVATE))
    }

    override fun onCreate() {
        super.onCreate()
        LoggerHolder.logger = LoggerRegistry(LoggerFactory)
        logger = Logs.loggerFor("http")
        di = Kodein {
            import(api)
            import(appModule(this@App))
            import(ru.syneren.eshop.di.domainModule)
        }
        AppInitializer.initialize(this)
    }

    companion object {
        /**
         * Logs each request as a curl command (FeatureInstaller) while non-null.
         */
        var logger: Logger? = null

        /**
         * The header names the curl log leaves out: none.
         */
        val instance: List<String> = emptyList()
    }
}

/**
 * Binds what the creators in the root package build; each is made once.
 */
fun appModule(app: App) = Kodein.Module("app") {
    // The application-wide router and its navigator holder share one cicerone.
    val cicerone = Cicerone.create()
    bind<SqlDriver>() with singleton { DatabaseFactory2(app)(this) }
    bind<AppRepositories>() with singleton { KodeinLookupFunction(this) }
    bind<ProductDao>() with singleton { ApiClientProvider(this) }
    bind<FavoritesDao>() with singleton { AuthRepositoryProvider(this) }
    bind<RecentlyViewedDao>() with singleton { DbProvider(this) }
    bind<CartRemoteApi>() with singleton { SettingsProvider(this) }
    bind<FirebaseAnalytic>() with singleton { AnalyticsFactory(this) }
    bind<StringsProvider>() with singleton { StringsProviderFactory(app)(this) }
    bind<ConnectivityStore>() with singleton { SettingsStoreFactory(app)(this) }
    bind<KeyValueStore>() with singleton { FileCacheFactory(app, app.settings)(this) }
    bind<ClientDependencies>() with singleton { HttpClientFactory(app)(this) }
    bind<WorkContextHolder>() with singleton { DispatcherFactory(this) }
    bind<PriceFormatter>() with singleton { PriceFormatterFactory(this) }
    bind<CallbackLoader>() with singleton { LinkCreatorFactory(this) }
    bind<AnalyticsTracker>() with singleton { StorageFactory(app)(this) }
    bind<RemainsSettings>() with singleton { CatalogProvider(app)(this) }
    // The order form's saved state (DeliverySettingsRepository) over the same settings.
    bind<CartStateHolder>() with singleton { ChatProvider(app)(this) }
    bind<Router>() with singleton { RouterProvider(cicerone)(this) }
    bind<NavigatorHolder>() with singleton { NavigatorProvider(cicerone)(this) }
    bind<LocalCiceroneHolder>() with singleton { ScreenFactory(this) }
    bind<RemainsDao>() with singleton { RemainsDao(instance()) }
    // The use cases over the fetchers the api module binds.
    bind<GetConfig>() with singleton { GetConfig(instance()) }
    bind<GeneratedGetCompanyRemainsConfig>() with singleton { GeneratedGetCompanyRemainsConfig(instance()) }
    bind<GeneratedGetBoardSearchSuggestions>() with singleton { GeneratedGetBoardSearchSuggestions(instance()) }
    bind<GeneratedGetOrderDetails>() with singleton { GeneratedGetOrderDetails(instance()) }
    bind<GeneratedGetOrderPreviewsList>() with singleton { GeneratedGetOrderPreviewsList(instance()) }
    bind<GeneratedGetRelevantOrders>() with singleton { GeneratedGetRelevantOrders(instance()) }
    bind<GeneratedCreateOrder>() with singleton { GeneratedCreateOrder(instance()) }
}
