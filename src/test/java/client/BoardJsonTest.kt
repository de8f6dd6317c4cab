/*
 * Decodes board JSON with the app's lenient configuration: one board with each content part kind,
 * a board part page, and two inputs that must be rejected. Unknown keys are ignored, so only
 * missing required fields or unknown kinds fail.
 */
package client

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BoardJsonTest {
    /**
     * encodeDefaults off, unknown keys ignored and lenient parsing on, as the app's client
     * decodes.
     */
    private val json = Json(JsonConfiguration.Default.copy(encodeDefaults = false, ignoreUnknownKeys = true, isLenient = true))

    /**
     * One full product preview, reused in the banner's cart products and in the products part.
     */
    private val preview = """{"id": "42", "title": "Milk 1L", "imageUrl": "https://cdn/42.jpg", "shortDescription": "3.2%",
        "price": 89.9, "oldPrice": 99.9, "unit": 1, "measureLocalizationKey": "measure_piece",
        "isGroup": false, "canAddInCartOnlyOnce": false}"""

    /**
     * Wraps the given content parts in a board with id "home" and a search placeholder.
     */
    private fun board(parts: String) = """{"id": "home", "search": {"placeholder": "Search products"}, "contentParts": [$parts]}"""

    @Test
    fun boardWithEachContentPartKind() {
        val board = ResultJsonParser.decode(board("""
            {"id": "b1", "kind": "banners", "banners": {"columnsCount": 1, "heightRatio": 0.5,
              "items": [{"id": "ban1", "title": "Sale", "previewImage": "https://cdn/b1.jpg", "openDetailsOnClick": true,
                         "detailText": "**-20%**", "detailImages": [], "productsToAddToCart": [$preview]}]}},
            {"id": "l1", "kind": "links", "title": "Categories",
              "links": {"items": [{"title": "Dairy", "iconUrl": null, "deepLink": "search?tagId=dairy&title=Dairy"}]}},
            {"id": "p1", "kind": "products", "title": "Hits", "products": {"layout": "grid", "previews": [$preview]}},
            {"id": "t1", "kind": "text", "title": "About", "text": "Free delivery from 1000", "color": "red"}
        """), json).model
        assertEquals("home", board.id)
        assertEquals("Search products", board.search!!.placeholder)
        // Destructured in the JSON order: banners, links, products, text.
        val (banners, links, products, text) = board.contentParts
        assertEquals(listOf(ContentKind.Banners, ContentKind.Links, ContentKind.Products, ContentKind.Text), board.contentParts.map { it.kind })
        val banner = banners.banners!!.items.single()
        assertEquals(0.5, banners.banners!!.heightRatio, 0.0)
        assertTrue(banner.openDetailsOnClick)
        // The banner JSON has no deepLink, so it decodes to null.
        assertNull(banner.deepLink)
        assertEquals("42", banner.productsToAddToCart.single().id)
        assertEquals(GeneratedLink("Dairy", null, "search?tagId=dairy&title=Dairy"), links.links!!.items.single())
        assertEquals(ViewMode.Grid, products.products!!.layout)
        val milk = products.products!!.previews.single()
        assertEquals(89.9, milk.price, 0.0)
        assertEquals(99.9, milk.oldPrice!!, 0.0)
        assertEquals("measure_piece", milk.measureLocalizationKey)
        assertEquals("Free delivery from 1000", text.text)
        // Each part kind fills only its own block; a text part leaves banners null.
        assertNull(text.banners)
    }

    @Test
    fun boardPartPage() {
        // A board part page is decoded with BoardPartSerializer directly, not through
        // ResultJsonParser.
        val part = json.parse(BoardPartSerializer, """{"id": "page2", "contentParts": [{"id": "t2", "kind": "text", "text": "more"}]}""")
        assertEquals("more", part.contentParts.single().text)
    }

    @Test(expected = MissingFieldException::class)
    fun previewWithoutMeasureKeyIsRejected() {
        // The preview here has no measureLocalizationKey, among other fields, and decoding throws
        // MissingFieldException.
        ResultJsonParser.decode(board("""{"id": "p1", "kind": "products", "products": {"layout": "list",
            "previews": [{"id": "1", "price": 1, "unit": 1, "isGroup": false, "canAddInCartOnlyOnce": false}]}}"""), json)
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownContentKindIsRejected() {
        // A kind outside the known ContentKind values throws IllegalArgumentException.
        ResultJsonParser.decode(board("""{"id": "v1", "kind": "video"}"""), json)
    }
}
