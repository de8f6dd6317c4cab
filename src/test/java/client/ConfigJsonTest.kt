/*
 * Parses config JSON with PrimaryJsonParser: tabs of each kind and localization plurals, with
 * missing optional fields taking defaults. A tab without kind, a config without localization and
 * an unknown tab kind are all rejected.
 */
package client

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConfigJsonTest {
    // The configuration the app binds in ru.syneren.eshop.network.api.
    private val json = Json(JsonConfiguration.Default.copy(encodeDefaults = false, ignoreUnknownKeys = true, isLenient = true))

    /**
     * The third tab has only its kind; badge on the first is an unknown key and ignored.
     */
    private val config = """
        {"tabs": [
          {"title": "Catalog", "kind": "board", "iconUrl": "https://cdn/x/board.png", "id": "home", "badge": 3},
          {"title": "Shops", "kind": "shopsMap", "iconUrl": "https://cdn/x/shops.png"},
          {"kind": "loyalty"}
        ],
        "localization": {"defaultLocaleKey": "ru_ru", "locales": [{"localeKey": "ru_ru", "items": [
          {"key": "measure_piece", "plurals": {"one": "шт", "few": "шт", "many": "шт", "other": "шт"}},
          {"key": "currency", "plurals": {"one": "RUB"}}
        ]}]}}
    """

    @Test
    fun configWithTabsAndLocalization() {
        // parse returns a result whose model holds the decoded config.
        val model = PrimaryJsonParser().parse(config, json).model
        assertEquals(listOf(MainScreen.Board, MainScreen.ShopsMap, MainScreen.Loyalty), model.tabs.map { it.kind })
        assertEquals(GeneratedTab("Catalog", MainScreen.Board, "https://cdn/x/board.png", "home"), model.tabs[0])
        // A tab given only its kind gets an empty title and iconUrl and a null id.
        assertEquals(GeneratedTab("", MainScreen.Loyalty, "", null), model.tabs[2])
        assertEquals("ru_ru", model.localization.defaultLocaleKey)
        val items = model.localization.locales.single().items
        assertEquals(listOf("measure_piece", "currency"), items.map { it.key })
        assertEquals("шт", items[0].plurals.few)
        assertEquals("RUB", items[1].plurals.one)
        // The currency entry sets only "one", so the other plural forms stay null.
        assertNull(items[1].plurals.other)
    }

    @Test(expected = MissingFieldException::class)
    fun tabWithoutKindIsRejected() {
        // kind is required on a tab even when everything else is present.
        PrimaryJsonParser().parse("""{"tabs": [{"title": "x"}], "localization": {}}""", json)
    }

    @Test(expected = MissingFieldException::class)
    fun configWithoutLocalizationIsRejected() {
        // localization is required, even with an empty tab list.
        PrimaryJsonParser().parse("""{"tabs": []}""", json)
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownTabKindIsRejected() {
        // A kind outside MainScreen throws IllegalArgumentException.
        PrimaryJsonParser().parse("""{"tabs": [{"kind": "news"}], "localization": {}}""", json)
    }
}
