// Stand-in for the shop's backend, which can't be had: loads catalog.json and builds the wire shapes
// of shared/notes/api-contract.md (boards, banners, products, remains, shops, order creation config).
package stubs.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// ---- JSON tree helpers (kotlinx-serialization-runtime 0.20.0) ----

internal val json = Json(JsonConfiguration.Stable)

/** Any Kotlin value to a JSON element; map entries with a null value are left out (the client's default applies). */
internal fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.filter { it.value != null }.associate { it.key as String to j(it.value) })
    is Iterable<*> -> JsonArray(v.map { j(it) })
    else -> error("not JSON: $v")
}

internal fun obj(vararg p: Pair<String, Any?>) = j(mapOf(*p)) as JsonObject

internal fun JsonObject.str(k: String): String? = (this[k] as? JsonPrimitive)?.contentOrNull
internal fun JsonObject.num(k: String): Double? = (this[k] as? JsonPrimitive)?.doubleOrNull
internal fun JsonObject.long(k: String): Long? = (this[k] as? JsonPrimitive)?.let { it.longOrNull ?: it.doubleOrNull?.toLong() }
internal fun JsonObject.bool(k: String): Boolean? = (this[k] as? JsonPrimitive)?.booleanOrNull
internal fun JsonObject.obj(k: String): JsonObject? = this[k] as? JsonObject
internal fun JsonObject.objs(k: String): List<JsonObject> = (this[k] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
internal fun JsonObject.strs(k: String): List<String> = (this[k] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList()

/** The listed keys that this object has, in that order. */
internal fun JsonObject.pick(vararg keys: String) = JsonObject(keys.filter { containsKey(it) }.associateWith { this[it]!! })

internal fun round2(x: Double) = Math.round(x * 100) / 100.0

// ---- the catalog ----

class Catalog(text: String) {
    val root: JsonObject = json.parseJson(text).jsonObject
    val config = root.obj("config")!!
    val remainsConfig = root.obj("remainsConfig")!!
    val boards = root.objs("boards").associateBy { it.str("id")!! }
    val banners = root.objs("banners").associateBy { it.str("id")!! }
    val products = root.objs("products").associateBy { it.str("id")!! }
    val cities = root.objs("cities")
    val shops = root.objs("shops")
    val workTimes = root.objs("workTimes")
    val search = root.obj("search")!!
    val orderCreation = root.obj("orderCreation")!!

    /** Stock in cart steps, product id -> shop id -> quantity; orders take from it. */
    val stock: MutableMap<String, MutableMap<String, Long>> = products.mapValuesTo(LinkedHashMap()) { (_, p) ->
        p.obj("stock")?.mapValuesTo(LinkedHashMap()) { (it.value as JsonPrimitive).long } ?: LinkedHashMap()
    }

    fun price(p: JsonObject) = p.num("price")!!
    fun stockIn(productId: String, shopIds: Collection<String>) = shopIds.sumOf { stock[productId]?.get(it) ?: 0L }

    fun preview(p: JsonObject, price: Double? = null): JsonObject {
        val o = p.pick("id", "title", "imageUrl", "shortDescription", "price", "oldPrice", "unit",
            "measureLocalizationKey", "isGroup", "canAddInCartOnlyOnce")
        return if (price == null) o else JsonObject(o + ("price" to j(price)))
    }

    /** ProductDetails; the variants (the products of the same variantGroup, itself included) only at the top level. */
    fun details(p: JsonObject, withVariants: Boolean = true): JsonObject {
        val group = p.str("variantGroup")
        val variants = if (!withVariants || group == null) null
        else products.values.filter { it.str("variantGroup") == group }
            .map { obj("selectableProperties" to it["selectableProperties"], "product" to product(it, false)) }
        return JsonObject(p.pick("fullDescription", "detailImages", "attributes", "selectableProperties") + obj(
            "variants" to variants,
            "isRecentlyViewedVisible" to (p.bool("isRecentlyViewedVisible") ?: true),
            "isAvailabilityVisible" to (p.bool("isAvailabilityVisible") ?: true)))
    }

    fun product(p: JsonObject, withVariants: Boolean = true) = obj("preview" to preview(p), "details" to details(p, withVariants))

    fun banner(b: JsonObject) = JsonObject(b.pick("id", "title", "detailText", "previewImage", "detailImages", "deepLink", "openDetailsOnClick") +
        obj("productsToAddToCart" to b.strs("productsToAddToCart").mapNotNull { products[it] }.map { preview(it) }))

    /** A content part of the data file with its banner and product ids replaced by the objects. */
    fun contentPart(part: JsonObject): JsonObject {
        val b = part.obj("banners")?.let { JsonObject(it.pick("columnsCount", "heightRatio") + obj("items" to it.strs("bannerIds").mapNotNull { id -> banners[id] }.map(::banner))) }
        val p = part.obj("products")?.let { obj("layout" to it["layout"], "previews" to it.strs("productIds").mapNotNull { id -> products[id] }.map { x -> preview(x) }) }
        return JsonObject(part.pick("id", "kind", "title", "links", "text") + obj("banners" to b, "products" to p))
    }

    /** Board with every part, or with afterId (the last part already delivered) a BoardPart with the parts after it. */
    fun board(id: String, afterId: String?): Pair<String, JsonObject>? {
        val b = boards[id] ?: return null
        val parts = b.objs("contentParts")
        if (afterId == null) return "Board" to obj("id" to id, "search" to b["search"], "contentParts" to parts.map(::contentPart))
        val from = parts.indexOfFirst { it.str("id") == afterId }.let { if (it < 0) parts.size else it + 1 }
        return "BoardPart" to obj("id" to id, "contentParts" to parts.drop(from).map(::contentPart))
    }

    /** Remains of a product: every shop, grouped by city, with the work times the shops name. */
    fun remains(productId: String): JsonObject? {
        if (productId !in products) return null
        val inCities = cities.map { c ->
            obj("city" to c, "inShops" to shops.filter { it.str("cityId") == c.str("id") }
                .map { s -> obj("shop" to s, "quantity" to (stock[productId]?.get(s.str("id")) ?: 0L)) })
        }.filter { (it["inShops"] as JsonArray).isNotEmpty() }
        val used = shops.mapNotNull { it.str("workTimeId") }.toSet()
        return obj("inCities" to inCities, "workTimes" to workTimes.filter { it.str("id") in used })
    }

    /** Shops map; one cluster per city, at the middle of its shops. */
    fun shopsMap() = obj("shops" to shops, "cities" to cities, "workTimes" to workTimes, "clusters" to cities.mapNotNull { c ->
        val locs = shops.filter { it.str("cityId") == c.str("id") }.mapNotNull { it.obj("location") }
        if (locs.isEmpty()) null
        else obj("id" to c.str("id"), "location" to obj("lat" to locs.map { it.num("lat")!! }.average(), "lon" to locs.map { it.num("lon")!! }.average()))
    })

    /** The pickup way's points are the shops with a pickupId, grouped by city; their receiving times are the shops' work times. */
    fun orderCreationConfig(): JsonObject {
        val ways = orderCreation.objs("configsForWay").map { w ->
            val pickup = w.obj("pickupAddress") ?: return@map w
            val points = shops.filter { it.str("pickupId") != null }
            val groups = cities.map { c ->
                obj("id" to c.str("id"), "title" to c.str("title"), "points" to points.filter { it.str("cityId") == c.str("id") }
                    .map { obj("id" to it.str("pickupId"), "receivingTimeId" to it.str("workTimeId"), "title" to it.str("address")) })
            }.filter { (it["points"] as JsonArray).isNotEmpty() }
            val times = workTimes.filter { wt -> points.any { it.str("workTimeId") == wt.str("id") } }
                .map { obj("id" to it.str("id"), "workTime" to it) }
            JsonObject(w + ("pickupAddress" to JsonObject(pickup + obj("groups" to groups, "receivingTimes" to times))))
        }
        return JsonObject(orderCreation + ("configsForWay" to JsonArray(ways)))
    }

    /** The shops an order takes its goods from: the pickup shop, or the shops of the delivery zone's city (all if unknown). */
    fun shopsFor(way: String, pointId: String?, zoneId: String?): List<String> {
        if (way == "pickup") return shops.filter { it.str("pickupId") == pointId || it.str("id") == pointId }.map { it.str("id")!! }
        val city = orderCreation.objs("configsForWay").mapNotNull { it.obj("deliveryAddress") }.flatMap { it.objs("groups") }
            .firstOrNull { g -> g.objs("zones").any { it.str("id") == zoneId } }?.str("id")
        return shops.filter { city == null || it.str("cityId") == city }.map { it.str("id")!! }
    }
}
