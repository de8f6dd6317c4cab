/*
 * Builds product JSON from two template helpers and parses it with ProductParser. It checks nested
 * variants, defaulted fields and one required field. A variant holds a full product of its own, so
 * the fixture nests products one level down, each inner product with an empty variants array.
 */
package client

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductJsonTest {
    private val json = Json(JsonConfiguration.Default.copy(encodeDefaults = false, ignoreUnknownKeys = true, isLenient = true))

    private fun preview(id: String, title: String) = """{"id": "$id", "title": "$title", "price": 89.9, "unit": 1,
        "measureLocalizationKey": "measure_piece", "isGroup": false, "canAddInCartOnlyOnce": false}"""

    /**
     * variants is pasted raw between brackets: an empty string gives an empty array, and a
     * comma-joined string gives several variants. The second attribute is an empty object,
     * expected to decode as ProductAttribute() with every default.
     */
    private fun product(id: String, volume: String, variants: String) = """{"preview": ${preview(id, "Milk $volume")},
        "details": {"fullDescription": "Fresh", "detailImages": ["https://cdn/$id.jpg"],
          "attributes": [{"key": "fat", "title": "Fat", "value": "3.2%"}, {}],
          "selectableProperties": [{"title": "Volume", "value": "$volume"}],
          "variants": [$variants], "isRecentlyViewedVisible": true, "isAvailabilityVisible": false}}"""

    @Test
    fun productDetailsWithVariants() {
        val variant = """{"selectableProperties": [{"title": "Volume", "value": "2L"}], "product": ${product("43", "2L", "")}}"""
        // The second variant has no selectableProperties key.
        val product = ProductParser().parseProduct(product("42", "1L", "$variant, {\"product\": ${product("44", "3L", "")}}"), json).model
        assertEquals("Milk 1L", product.preview.title)
        val details = product.details
        assertEquals("Fresh", details.fullDescription)
        // The empty attribute object compares equal to ProductAttribute(), so every attribute
        // field has a default.
        assertEquals(listOf(ProductAttribute("fat", "Fat", "3.2%"), ProductAttribute()), details.attributes)
        assertEquals(listOf("1L"), details.selectableProperties.map { it.value })
        // The JSON keys isRecentlyViewedVisible and isAvailabilityVisible fill properties without
        // the is prefix.
        assertTrue(details.recentlyViewedVisible)
        assertFalse(details.availabilityVisible)
        // The names second and third refer to the 2L and 3L products after the top-level 1L one.
        val (second, third) = details.variants
        assertEquals(listOf("Volume" to "2L"), second.selectableProperties!!.map { it.title to it.value })
        assertEquals("43", second.product.preview.id)
        // Product 43 was built with an empty variants string, so its list is empty.
        assertEquals(emptyList<ProductVariant>(), second.product.details.variants)
        // A missing selectableProperties key gives null, not an empty list.
        assertNull(third.selectableProperties)
        assertEquals("Milk 3L", third.product.preview.title)
    }

    @Test(expected = MissingFieldException::class)
    fun detailsWithoutAvailabilityFlagAreRejected() {
        // Removing this key leaves details without a required field that has no default, so
        // parsing throws MissingFieldException.
        ProductParser().parseProduct(product("42", "1L", "").replace(""", "isAvailabilityVisible": false""", ""), json)
    }
}
