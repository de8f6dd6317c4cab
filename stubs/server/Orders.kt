// Stand-in for the shop's backend, which can't be had: discounts from the posted cart, orders kept in
// memory (numbers, statuses, details, history), and their payment state.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import kotlin.math.abs

class Orders(private val c: Catalog) {
    class Line(val productId: String, val quantity: Long, val price: Double)
    class Order(val id: String, val number: Long, var status: String, val lines: List<Line>, val total: Double,
                val discount: Double, val fields: List<Pair<String, String>>)

    private val cfg = c.root.obj("orders")!!
    private val list = mutableListOf<Order>() // oldest first
    private var nextNumber = 1001L

    /** Orders per history page; 0 = all on the first page and an empty part for any afterId (contract §6.15). */
    var pageSize = 0

    fun find(idOrNumber: String) = list.firstOrNull { it.id == idOrNumber || it.number.toString() == idOrNumber }

    /** Sets an order's status (a key of orders.statuses in catalog.json, e.g. "completed"); false if there is no such order. */
    fun setStatus(idOrNumber: String, status: String): Boolean = find(idOrNumber)?.also { it.status = status } != null

    /** Percent 0–100 (contract C14): the best rule of catalog.json "discounts" that the way and the total meet. */
    private fun discountPercent(lines: List<Pair<String, Long>>, way: String?): Double {
        val total = lines.sumOf { (id, q) -> (c.products[id]?.let(c::price) ?: 0.0) * q }
        return c.root.objs("discounts").filter { r -> (r.str("receivingWay") ?: way) == way && total >= (r.num("minTotal") ?: 0.0) }
            .maxOfOrNull { it.num("percent")!! } ?: 0.0
    }

    fun discount(body: JsonObject): JsonObject {
        val d = discountPercent(body.objs("products").map { it.str("id")!! to (it.long("quantity") ?: 0L) }, body.str("receivingWay"))
        return obj("orderDiscount" to d.takeIf { it > 0 })
    }

    /** OrderCreated, or PriceOrAvailabilityChanged when a price differs or a quantity exceeds the stock of the order's shops. */
    fun create(body: JsonObject, baseUrl: String): Pair<String, JsonObject> {
        val items = body.objs("items").map { Line(it.str("productId")!!, it.long("quantity") ?: 0L, it.num("price") ?: 0.0) }
        val pointId = body.obj("pickupAddress")?.str("pointId")
        val delivery = body.obj("deliveryAddress")
        val way = body.str("receivingWay")?.takeIf { it != "undefined" }
            ?: if (pointId != null) "pickup" else if (delivery != null) "courierDelivery" else "undefined"
        val shops = c.shopsFor(way, pointId, delivery?.str("cityId"))

        val changed = items.mapNotNull { l ->
            val p = c.products[l.productId]
            val available = c.stockIn(l.productId, shops)
            if (p != null && abs(c.price(p) - l.price) < 0.005 && l.quantity <= available) null
            else obj("productPreview" to (p?.let { c.preview(it) } ?: obj("id" to l.productId, "price" to l.price, "unit" to 1,
                    "measureLocalizationKey" to "measure_piece", "isGroup" to false, "canAddInCartOnlyOnce" to false)),
                "userPrice" to l.price, "shopPrice" to p?.let(c::price), "availableQuantity" to available, "userQuantity" to l.quantity)
        }
        if (changed.isNotEmpty()) return "PriceOrAvailabilityChanged" to obj("shopProducts" to changed)

        for (l in items) { // take the goods from the shops, fullest first
            var left = l.quantity
            for (s in shops.sortedByDescending { c.stock[l.productId]?.get(it) ?: 0L }) {
                val have = c.stock[l.productId]?.get(s) ?: 0L
                val take = minOf(have, left); if (take > 0) { c.stock[l.productId]!![s] = have - take; left -= take }
            }
        }
        val wayCfg = c.orderCreation.objs("configsForWay").firstOrNull { it.str("receivingWayId") == way }
        val methodId = body.obj("payment")?.let { it.str("methodId") ?: it.str("type") } // C7
        val (kind, method) = paymentMethod(wayCfg, methodId)
        val total = items.sumOf { it.price * it.quantity }
        val d = discountPercent(items.map { it.productId to it.quantity }, way)
        val number = nextNumber++
        val o = Order("ord-$number", number, if (kind == "noAction") "accepted" else "awaitingPayment", items, round2(total), d,
            fields(body, way, wayCfg, pointId, delivery, method))
        list += o
        val amount = "%.2f".format(java.util.Locale.ROOT, total(o))
        val pay = c.root.obj("platformPay")!!
        val gateway = obj("gateway" to pay.str("gateway"), "gatewayMerchantId" to pay.str("gatewayMerchantId"))
        val payment = when (kind) {
            "online", "sber" -> obj("online" to obj("payUrl" to "$baseUrl/pay/${o.id}", "successUrl" to "$baseUrl/pay/${o.id}/success",
                "failedUrl" to "$baseUrl/pay/${o.id}/failed"))
            "googlePay" -> obj("googlePay" to obj("baseRequest" to obj("apiVersion" to 2, "apiVersionMinor" to 0), "paymentGateway" to gateway,
                "allowedCardNetworks" to pay["cardNetworks"], "allowedCardAuthMethods" to pay["cardAuthMethods"],
                "transactionInfo" to obj("countryCode" to pay.str("countryCode"), "currencyCode" to pay.str("currencyCode"),
                    "totalPriceStatus" to "FINAL", "totalPrice" to amount), "merchantName" to pay.str("merchantName")))
            "applePay" -> obj("applePay" to obj("paymentSummaryItems" to listOf(obj("label" to pay.str("merchantName"), "value" to amount)),
                "paymentGateway" to gateway, "allowedCardNetworks" to pay["cardNetworks"],
                "merchantCapabilities" to obj("capability3DS" to true, "capabilityEMV" to false),
                "countryCode" to pay.str("countryCode"), "currencyCode" to pay.str("currencyCode")))
            else -> null
        }
        return "OrderCreated" to obj("preview" to preview(o), "payment" to payment)
    }

    /** (kind, title) of the chosen method: noAction | sber | online | googlePay | applePay. */
    private fun paymentMethod(wayCfg: JsonObject?, methodId: String?): Pair<String, String> {
        val pc = wayCfg?.obj("payment")
        pc?.obj("defaultNoActionMethod")?.takeIf { it.str("id") == methodId }?.let { return "noAction" to (it.str("title") ?: "") }
        for (m in pc?.objs("explicitMethods") ?: emptyList()) for ((kind, v) in m)
            if (v is JsonObject && v.str("id") == methodId) return kind to (v.str("title") ?: "")
        return "noAction" to (methodId ?: "")
    }

    private fun fields(body: JsonObject, way: String, wayCfg: JsonObject?, pointId: String?, delivery: JsonObject?, method: String): List<Pair<String, String>> {
        val t = cfg.obj("fieldTitles")!!
        val wayTitle = c.orderCreation.obj("commonBlocks")?.obj("receivingWays")?.objs("fields")?.firstOrNull { it.str("wayId") == way }?.str("title") ?: way
        val address = if (way == "pickup") c.shops.firstOrNull { it.str("pickupId") == pointId || it.str("id") == pointId }
            ?.let { s -> listOfNotNull(c.cities.firstOrNull { it.str("id") == s.str("cityId") }?.str("title"), s.str("address")).joinToString(", ") }
        else delivery?.let { d ->
            val g = wayCfg?.obj("deliveryAddress")?.objs("groups")?.firstOrNull { g -> g.objs("zones").any { it.str("id") == d.str("cityId") } }
            val zone = g?.objs("zones")?.firstOrNull { it.str("id") == d.str("cityId") }?.str("title")
            (listOfNotNull(g?.str("title"), zone) + d.objs("values").mapNotNull { it.str("value")?.takeIf(String::isNotBlank) }).joinToString(", ")
        }
        val at = body.obj("receivingAt")
        val time = at?.str("customString") ?: at?.obj("timeInterval")?.let { i ->
            val f = { s: String? -> s?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() } }
            val a = f(i.str("startTime")); val b = f(i.str("endTime"))
            if (a == null || b == null) null
            else a.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) + "–" + b.format(DateTimeFormatter.ofPattern("HH:mm"))
        }
        val card = body.obj("payment")?.obj("online")?.str("bankCardId")
            ?.let { id -> c.root.objs("bankCards").firstOrNull { it.str("id") == id }?.str("title") }
        return listOfNotNull(t.str("way")!! to wayTitle, address?.let { t.str("address")!! to it }, time?.let { t.str("time")!! to it },
            t.str("payment")!! to (if (card != null) "$method ($card)" else method),
            body.str("comment")?.takeIf { it.isNotBlank() }?.let { t.str("comment")!! to it })
    }

    private fun total(o: Order) = round2(o.total * (100 - o.discount) / 100)

    fun preview(o: Order): JsonObject = obj("id" to o.id, "number" to o.number,
        "status" to (cfg.obj("statuses")!!.obj(o.status) ?: obj("title" to o.status, "color" to "#757575")),
        "productsCount" to o.lines.size.toLong(), "totalWithoutDiscount" to o.total.takeIf { o.discount > 0 }, "totalPrice" to total(o),
        "fields" to o.fields.map { obj("title" to it.first, "value" to it.second) })

    /** First page: ListOfOrderPreview, newest first; afterId (or C3's query): OrderPreviewsListPart with the older orders. */
    fun previews(afterId: String?): Pair<String, JsonElement> {
        val newest = list.reversed()
        if (afterId == null) return "ListOfOrderPreview" to j((if (pageSize > 0) newest.take(pageSize) else newest).map(::preview))
        val from = newest.indexOfFirst { it.id == afterId || it.number.toString() == afterId }
        val page = if (pageSize <= 0 || from < 0) emptyList() else newest.drop(from + 1).take(pageSize)
        return "OrderPreviewsListPart" to obj("previews" to page.map(::preview))
    }

    /** The orders not in a final status (catalog.json orders.finalStatuses), newest first. */
    fun relevant(): JsonArray = j(list.reversed().filter { it.status !in cfg.strs("finalStatuses") }.map(::preview)) as JsonArray

    fun details(id: String): JsonObject? = find(id)?.let { o ->
        obj("preview" to preview(o), "products" to o.lines.mapNotNull { l ->
            c.products[l.productId]?.let { obj("preview" to c.preview(it, l.price), "quantity" to l.quantity) }
        })
    }

    /** Google/Apple Pay token for an order (by number or id): a non-empty Base64 token pays it. Null for an unknown order. */
    fun pay(idOrNumber: String, body: JsonObject): JsonObject? {
        val o = find(idOrNumber) ?: return null
        val m = cfg.obj("paymentMessages")!!
        if (o.status == "paid") return obj("success" to true, "message" to m.str("already"))
        val token = runCatching { Base64.getMimeDecoder().decode(body.str("paymentToken") ?: "") }.getOrNull()
        val ok = token != null && token.isNotEmpty()
        o.status = if (ok) "paid" else "paymentFailed"
        return obj("success" to ok, "message" to m.str(if (ok) "paid" else "failed"))
    }

    /** The bank page's outcome (successUrl / failedUrl hit); false for an unknown order. */
    fun webResult(id: String, ok: Boolean): Boolean {
        val o = find(id) ?: return false
        if (o.status != "paid") o.status = if (ok) "paid" else "paymentFailed"
        return true
    }
}
