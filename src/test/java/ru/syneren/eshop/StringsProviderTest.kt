/*
 * Builds a Localizer from a config parsed out of inline JSON, then checks how StringsProvider
 * chooses between that localization and the app's string resources, and how it picks plural forms.
 */
package ru.syneren.eshop

import client.PrimaryJsonParser
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.napsy.injir.R
import ru.syneren.eshop.enumswitch.plural.Localizer

@RunWith(RobolectricTestRunner::class)
class StringsProviderTest {

    private val json = Json(JsonConfiguration.Default.copy(encodeDefaults = false, ignoreUnknownKeys = true, isLenient = true))

    /**
     * Only the localization matters here: ru_ru defines currency and goods, while en_us defines
     * only goods, with other as its plural form.
     */
    private val config = PrimaryJsonParser().parse("""
        {"tabs": [], "localization": {"defaultLocaleKey": "ru_ru", "locales": [
          {"localeKey": "ru_ru", "items": [
            {"key": "currency", "plurals": {"one": "руб."}},
            {"key": "goods", "plurals": {"one": "товар", "few": "товара", "many": "товаров"}}]},
          {"localeKey": "en_us", "items": [
            {"key": "goods", "plurals": {"one": "item", "other": "items"}}]}
        ]}}
    """, json).model

    private val localizer = Localizer().apply { setLocalization(config.localization) }
    private val strings = StringsProvider(RuntimeEnvironment.getApplication(), localizer)

    @Test
    fun localizationOverridesResourcesByName() {
        localizer.setLocaleKey("ru_ru")
        assertEquals("руб.", strings.getText(R.string.currency))
        // catalog_itemDetailsTitle has no localization entry, so the expected text is the
        // resource's own. A key found nowhere comes back unchanged.
        assertEquals("Товар", strings.getText(R.string.catalog_itemDetailsTitle))
        assertEquals("unknown_key", strings.getLocalizedText("unknown_key"))
    }

    @Test
    fun russianAndEnglishPluralRules() {
        localizer.setLocaleKey("ru_ru")
        // Russian forms by count: 1 and 21 take one, 3 and 22 take few, 5 and 11 take many,
        // because 11 to 14 never count as one or few.
        assertEquals(
            listOf("товар", "товара", "товаров", "товаров", "товар", "товара"),
            listOf(1.0, 3.0, 5.0, 11.0, 21.0, 22.0).map { strings.getLocalizedText("goods", it) }
        )
        localizer.setLocaleKey("en_us")
        // In English, 0 takes other, just as 2 does.
        assertEquals(listOf("item", "items", "items"), listOf(1.0, 2.0, 0.0).map { strings.getLocalizedText("goods", it) })
    }
}
