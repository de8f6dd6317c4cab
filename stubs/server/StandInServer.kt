// Stand-in for the shop's backend, which can't be had: serves the 18 calls of
// shared/notes/api-contract.md under /api/client/v1 on 127.0.0.1, from catalog.json beside this file,
// with X-Result-Name on every answer and ETag/304 on the cacheable calls (§4). Compiled with the tests only.
// Run by hand (arguments optional: port, default 8080; minimum apiVersion, below which calls answer UpdateRequiredAlert):
//   mvn -B -q test-compile exec:java -Dexec.mainClass=stubs.server.StandInServerKt -Dexec.classpathScope=test -Dexec.arguments=8080,0.600
// (-Dexec.arguments, not -Dexec.args: the latter would also replace the arguments of the build's android-prep exec step.)
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

const val PREFIX = "/api/client/v1"

class StandInServer(private val requestedPort: Int = 0, catalogJson: String? = null) {
    val catalog = Catalog(catalogJson ?: StandInServer::class.java.getResource("catalog.json")?.readText()
        ?: File("stubs/server/catalog.json").readText())
    val search = Search(catalog)   // search.pageSize: products per search page (10)
    val orders = Orders(catalog)   // orders.pageSize (0 = all on the first page), orders.setStatus(idOrNumber, status)

    /** Clients whose `apiVersion` header is below this dotted version get UpdateRequiredAlert; null = never. */
    @Volatile var minApiVersion: String? = catalog.root.str("minApiVersion")
    @Volatile var verbose = false

    private var server: HttpServer? = null
    private var pool: ExecutorService? = null
    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port$PREFIX"

    fun start(): StandInServer {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0)
        pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        s.executor = pool
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0); pool?.shutdownNow(); server = null
    }

    private class Answer(val name: String, val body: JsonElement? = null, val status: Int = 200, val html: String? = null)
    private class BadRequest : Exception()

    private fun handle(ex: HttpExchange) {
        val (op, a) = try {
            synchronized(this) { route(ex) }
        } catch (e: BadRequest) {
            null to Answer("None", status = 400)
        } catch (e: Exception) {
            e.printStackTrace(); null to Answer("None", status = 500)
        }
        val text = a.html ?: (a.body ?: JsonObject(emptyMap())).toString()
        val h = ex.responseHeaders
        h.set("X-Result-Name", a.name)
        h.set("Content-Type", if (a.html != null) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        var status = a.status
        if (op != null && a.status == 200 && a.name != "None" && a.name != "UpdateRequiredAlert") {
            val tag = MessageDigest.getInstance("SHA-1").digest("${a.name}\n$text".toByteArray())
                .joinToString("") { "%02x".format(it) }
            h.set("ETag", tag)
            val sent = (ex.requestHeaders.getFirst("ETag") ?: ex.requestHeaders.getFirst("If-None-Match"))
                ?.trim()?.removePrefix("W/")?.trim('"')
            if (sent == tag) status = 304
        }
        if (verbose) println("${ex.requestMethod} ${ex.requestURI} apiVersion=${ex.requestHeaders.getFirst("apiVersion")} " +
            "ETag=${ex.requestHeaders.getFirst("ETag")} -> $status ${a.name}")
        if (status == 304) { ex.sendResponseHeaders(304, -1); return }
        val bytes = text.toByteArray()
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    /** (the operation's cache key if the call is cacheable, answer). */
    private fun route(ex: HttpExchange): Pair<String?, Answer> {
        val raw = ex.requestURI.rawPath
        if (!raw.startsWith(PREFIX)) return null to Answer("None", status = 404)
        val s = raw.removePrefix(PREFIX).split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        val q = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val kv = it.split('=', limit = 2)
            URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }
        fun p(k: String) = q[k]?.takeIf { it.isNotEmpty() }
        val body: JsonObject by lazy {
            val t = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            if (t.isBlank()) JsonObject(emptyMap()) else runCatching { json.parseJson(t) as JsonObject }.getOrNull() ?: throw BadRequest()
        }
        val base = "http://${ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"}$PREFIX" // as the client reached us
        val old = isOlder(ex.requestHeaders.getFirst("apiVersion"), minApiVersion)
        fun gated(op: String?, f: () -> Answer): Pair<String?, Answer> =
            if (old) null to Answer("UpdateRequiredAlert", catalog.root.obj("updateRequired")) else op to f()
        fun Pair<String, JsonElement>.answer() = Answer(first, second)
        fun orNone(x: Pair<String, JsonElement>?) = x?.answer() ?: Answer("None")
        fun suggestions() = gated("GeneratedGetBoardSearchSuggestions") { Answer("ListOfBoardSearchSuggestion", search.suggestions(q["q"] ?: q["query"])) }
        fun board(id: String) = gated("GeneratedGetBoard") { orNone(catalog.board(id, p("afterId"))) }
        val a = s.getOrNull(0); val b = s.getOrNull(1); val c = s.getOrNull(2)

        return when {
            s.isEmpty() && p("boardId") != null -> board(p("boardId")!!)            // C1
            s.isEmpty() && (q["query"] ?: q["q"]) != null -> suggestions()          // C2
            s == listOf("config") -> gated("GeneratedGetConfig") { Answer("Config", catalog.config) }
            s == listOf("helper", "config", "remains") -> null to Answer("RemainsConfig", catalog.remainsConfig)
            s == listOf("board", "search") -> gated("GeneratedSearch") { search.search(body, p("afterId")).answer() }
            s == listOf("board", "search", "suggestions") -> suggestions()
            s.size == 2 && a == "board" -> board(b!!)
            s.size == 2 && a == "banner" -> gated("GeneratedGetBanner") { orNone(catalog.banners[b]?.let { "Banner" to catalog.banner(it) }) }
            s.size == 3 && a == "product" && b == "details" ->
                gated("GeneratedGetProductDetails") { orNone(catalog.products[c]?.let { "ProductDetails" to catalog.details(it) }) }
            s.size == 2 && a == "product" -> gated("GeneratedGetProduct") { orNone(catalog.products[b]?.let { "Product" to catalog.product(it) }) }
            s.size == 2 && a == "remains" -> gated("GeneratedGetRemains") { orNone(catalog.remains(b!!)?.let { "Remains" to it }) }
            s == listOf("shops") -> gated("GeneratedGetShopsMap") { Answer("ShopsMap", catalog.shopsMap()) }
            s == listOf("order", "creation", "config") ->
                gated("GeneratedGetOrderCreationConfig") { Answer("OrderCreationConfig", catalog.orderCreationConfig()) }
            s == listOf("order", "discount", "calculate") -> // only OrderDiscountResponse (C12)
                null to Answer("OrderDiscountResponse", runCatching { orders.discount(body) }.getOrElse { JsonObject(emptyMap()) })
            s == listOf("order") -> gated(null) { orders.create(body, base).answer() }
            s.size == 3 && a == "order" && b == "payment" -> null to orNone(orders.pay(c!!, body)?.let { "PaymentResponse" to it })
            s == listOf("order", "cards") -> gated("GeneratedGetBankCards") { Answer("ListOfBankCard", catalog.root["bankCards"]) }
            s == listOf("order", "previews") -> gated("GeneratedGetOrderPreviewsList") { orders.previews(p("afterId") ?: p("query")).answer() } // C3
            s == listOf("order", "previews", "relevant") -> gated(null) { Answer("ListOfOrderPreview", orders.relevant()) }
            s.size == 3 && a == "order" && b == "details" ->
                gated("GeneratedGetOrderDetails") { orNone(orders.details(c!!)?.let { "OrderDetails" to it }) }
            a == "pay" && b != null -> null to payPage(b, c, "$base/pay/$b")
            else -> null to Answer("None", status = 404)
        }
    }

    /** The bank page of an online payment (payUrl) and its two outcomes (successUrl, failedUrl), which set the order's state. */
    private fun payPage(id: String, outcome: String?, url: String): Answer {
        if (orders.find(id) == null) return Answer("None", status = 404, html = "<p>No such order</p>")
        return when (outcome) {
            null -> Answer("None", html = "<h3>Pay the order $id</h3><p><a id=\"pay\" href=\"$url/success\">Pay</a></p>" +
                "<p><a id=\"decline\" href=\"$url/failed\">Decline</a></p>")
            "success", "failed" -> { orders.webResult(id, outcome == "success"); Answer("None", html = "<p>Payment $outcome</p>") }
            else -> Answer("None", status = 404, html = "<p>Not found</p>")
        }
    }
}

/** True if the dotted version v is below min, part by part as numbers ("0.531" < "0.600" < "1.2"); false if either is missing. */
fun isOlder(v: String?, min: String?): Boolean {
    if (v.isNullOrBlank() || min.isNullOrBlank()) return false
    val x = v.split('.').map { it.trim().toLongOrNull() ?: 0L }
    val y = min.split('.').map { it.trim().toLongOrNull() ?: 0L }
    for (i in 0 until maxOf(x.size, y.size)) {
        val d = x.getOrElse(i) { 0L }.compareTo(y.getOrElse(i) { 0L })
        if (d != 0) return d < 0
    }
    return false
}

fun main(args: Array<String>) {
    val server = StandInServer(args.getOrNull(0)?.toInt() ?: 8080).apply { verbose = true }.start()
    args.getOrNull(1)?.let { server.minApiVersion = it }
    println("Stand-in backend: ${server.baseUrl}")
    Thread.currentThread().join()
}
