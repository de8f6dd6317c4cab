/*
 * Checks how DeepLinkParser maps link strings to route objects. A known path with its query
 * parameters gives a screen route. A full URL to another host, or a known path without its
 * parameter, gives External, and blank input gives null.
 */
package ru.syneren.eshop.route

import client.ViewMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeepLinkParserTest {

    // configured as network/ApiModule binds the app's Json
    private val parser = DeepLinkParser(
        Json(JsonConfiguration.Default.copy(encodeDefaults = false, ignoreUnknownKeys = true, isLenient = true))
    )

    @Test
    fun linksNameTheirScreens() {
        // The %20 in q decodes to a space. A leading host, a leading slash or a trailing slash
        // still reaches the route.
        assertEquals(Search("5", "green tea", "Tea"), parser.parse("http://localhost/search?tagId=5&q=green%20tea&title=Tea"))
        assertEquals(ProductDetails("42"), parser.parse("product/details?id=42"))
        assertEquals(BannerDetails("b1"), parser.parse("/banner/details/?id=b1"))
        assertEquals(ProductFavorites(ViewMode.List), parser.parse("product/favorites?layout=list"))
        // Without a layout parameter, favorites falls back to ViewMode.Grid.
        assertEquals(ProductFavorites(ViewMode.Grid), parser.parse("product/favorites"))
    }

    @Test
    fun otherLinksGoOutAndBlankOnesNowhere() {
        assertEquals(External("https://example.org/page"), parser.parse("https://example.org/page"))
        assertEquals(External("product/details"), parser.parse("product/details"))
        assertNull(parser.parse(" "))
    }
}
