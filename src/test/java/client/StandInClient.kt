package client

import com.russhwolf.settings.SharedPreferencesSettings
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.defaultRequest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import ru.syneren.eshop.BuildFlags
import ru.syneren.eshop.HttpClientConfigurator
import ru.syneren.eshop.cache.ETagFileCache
import stubs.server.StandInServer
import java.nio.file.Files
import org.robolectric.RuntimeEnvironment

/**
 * The stand-in server on 127.0.0.1 and a free port, and the client's dependencies pointed at it
 * through the app's setting (HttpClientConfigurator.host, plain HTTP).
 */
class StandInClient(sdkVersion: String = "0.531") {
    val server = StandInServer(0).start()
    val eTags = ETagFileCache(Files.createTempDirectory("etags").toFile(), SharedPreferencesSettings(RuntimeEnvironment.getApplication().getSharedPreferences("etags", 0)))
    val dependencies: ClientDependencies

    init {
        HttpClientConfigurator.host = "127.0.0.1:${server.port}"
        BuildFlags.enabled = false
        // As ru.syneren.eshop.ClientEngineConfigurator configures the app's client.
        val client = HttpClient(OkHttp) {
            defaultRequest(HttpClientConfigurator)
            expectSuccess = false
        }
        val info = object : ClientInfo {
            override fun getAppKey() = "YOUR_APP_KEY"
            override fun getDeviceId() = "DC-test"
            override fun getPlatform() = Platform.Android.toString()
            override fun getSdkVersion() = sdkVersion
            override fun getUserId(): String? = null
        }
        // The configuration the app binds in ru.syneren.eshop.network.api.
        val json = Json(JsonConfiguration.Default.copy(encodeDefaults = false, ignoreUnknownKeys = true, isLenient = true))
        dependencies = ClientDependencies(client, HeadersProvider(info), eTags, json)
    }

    fun stop() {
        dependencies.client.close()
        server.stop()
    }
}

/** Idles the main looper until [done] holds (the stand-in answers on its own threads), for at most ten seconds. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
