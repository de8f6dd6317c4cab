// Stand-in for the shop's backend, which can't be had: search by tag, text, filters and sort with
// paging by afterId (POST /board/search), and suggestions by prefix (GET /board/search/suggestions).
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.math.ceil
import kotlin.math.floor

class Search(private val c: Catalog) {
    /** Products per page; afterId is the id of the last product already delivered. */
    var pageSize = 10

    private val tagTitles = c.search.objs("tags").associate { it.str("id")!! to it.str("title")!! }
    private val brandTitles = c.search.obj("brands")?.mapValues { (_, v) -> (v as JsonPrimitive).content } ?: emptyMap()

    private fun words(p: JsonObject) = listOfNotNull(p.str("title"), p.str("shortDescription"), brandTitles[p.str("brand")]) +
        p.strs("tags").mapNotNull { tagTitles[it] }

    private fun matches(p: JsonObject, q: String) = q.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        .all { w -> words(p).any { it.lowercase().contains(w) } }

    private fun inStock(p: JsonObject) = (c.stock[p.str("id")]?.values?.sum() ?: 0L) > 0
    private fun discounted(p: JsonObject) = (p.num("oldPrice") ?: 0.0) > c.price(p)

    /** Accepts selectedFilters plain, wrapped in {"source": …}, {} or null (contract §6.4, C4). */
    private fun filtered(base: List<JsonObject>, sel: JsonObject?): List<JsonObject> {
        val s = sel?.obj("source") ?: sel ?: return base
        var r = base
        for (t in s.objs("toggle")) if (t.bool("value") == true) r = when (t.str("id")) {
            "discount" -> r.filter(::discounted)
            "inStock" -> r.filter(::inStock)
            else -> r
        }
        for (i in s.objs("interval")) {
            val id = i.str("id")!!; val lo = i.num("min") ?: Double.NEGATIVE_INFINITY; val hi = i.num("max") ?: Double.POSITIVE_INFINITY
            r = r.filter { p -> p.num(id)?.let { it >= lo && it <= hi } ?: true }
        }
        for (m in s.objs("multiSelect")) {
            val ids = m.strs("valueIds").toSet(); val id = m.str("id")!!
            if (ids.isNotEmpty()) r = r.filter { it.str(id) in ids }
        }
        return r
    }

    private fun sorted(list: List<JsonObject>, sortId: String?): List<JsonObject> = when (sortId) {
        "price_asc" -> list.sortedBy { c.price(it) }
        "price_desc" -> list.sortedByDescending { c.price(it) }
        "title" -> list.sortedBy { it.str("title")!!.lowercase() }
        else -> list.sortedByDescending { it.num("popularity") ?: 0.0 }
    }

    /** The filter settings, with ranges and brands taken from the products of the tag and text (before filters). */
    private fun settings(base: List<JsonObject>): JsonObject {
        val prices = base.map { c.price(it) }
        val lo = floor(prices.minOrNull() ?: 0.0).toLong(); val hi = ceil(prices.maxOrNull() ?: 0.0).toLong()
        val filters = c.search.objs("filters").map { f ->
            val id = f.str("id")!!
            f.obj("toggle")?.let { return@map obj("id" to id, "toggle" to JsonObject(it + obj("initialValue" to false))) }
            f.obj("interval")?.let { return@map obj("id" to id, "interval" to JsonObject(it + obj("initialMin" to lo, "initialMax" to hi, "min" to lo, "max" to hi))) }
            val values = base.mapNotNull { it.str(id) }.distinct().map { obj("id" to it, "title" to (brandTitles[it] ?: it)) }.sortedBy { it.str("title") }
            obj("id" to id, "multiSelect" to JsonObject(f.obj("multiSelect")!! + obj("initialValueIds" to emptyList<String>(), "values" to values)))
        }
        return obj("sort" to c.search["sort"], "filters" to obj("filters" to filters))
    }

    /** SearchResult (first page, with settings) or SearchResultPart (after afterId). */
    fun search(body: JsonObject, afterId: String?): Pair<String, JsonObject> {
        val tagId = body.str("tagId"); val q = body.str("q")
        val base = c.products.values.filter { (tagId.isNullOrEmpty() || tagId in it.strs("tags")) && (q.isNullOrBlank() || matches(it, q)) }
        val sortId = body.str("sortId") ?: c.search.obj("sort")?.str("initialId")
        val all = sorted(filtered(base, body.obj("selectedFilters")), sortId)
        val from = if (afterId == null) 0 else all.indexOfFirst { it.str("id") == afterId }.let { if (it < 0) all.size else it + 1 }
        val page = all.drop(from).take(pageSize)
        val parts = if (page.isEmpty()) emptyList() else listOf(obj("id" to "results-$from", "kind" to "products",
            "products" to obj("layout" to (c.search.str("layout") ?: "grid"), "previews" to page.map { c.preview(it) })))
        val id = tagId ?: "search"
        return if (afterId == null) "SearchResult" to obj("id" to id, "settings" to settings(base), "contentParts" to parts)
        else "SearchResultPart" to obj("id" to id, "contentParts" to parts)
    }

    /** Up to 10 texts (tags, brands, product titles) with a word starting with the prefix; popular queries for "". */
    fun suggestions(prefix: String?): JsonArray {
        val q = prefix?.trim()?.lowercase() ?: ""
        val texts = if (q.isEmpty()) c.search.strs("popularQueries")
        else (tagTitles.values + brandTitles.values + c.products.values.map { it.str("title")!! }).distinct()
            .filter { t -> t.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).any { it.startsWith(q) } || t.lowercase().startsWith(q) }
            .sortedBy { if (it.lowercase().startsWith(q)) 0 else 1 }
        return j(texts.take(10).map { obj("text" to it) }) as JsonArray
    }
}
