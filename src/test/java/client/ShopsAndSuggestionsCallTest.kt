package client

import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.shops.favorites.ShopsFavoritesController
import ru.syneren.eshop.shops.favorites.dao.SettingsShopFavoritesDao

/** GET /shops (ShopsMapResultFetcher, and GetShopsMap over it with the favorite shops) and GET /board/search/suggestions (GeneratedGetBoardSearchSuggestions). */
@RunWith(RobolectricTestRunner::class)
class ShopsAndSuggestionsCallTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun shopsMap() = runBlocking {
        val map = ShopsMapResultFetcher(standIn.dependencies).load().unwrapSuccess()
        // Compared as a list, so the order of cities in the answer is checked too.
        assertEquals(listOf("Moscow", "Saint Petersburg", "Kazan"), map.cities.map { it.title })
        assertEquals("Tverskaya St, 12", map.shops.first { it.id == "msk-1" }.address)
    }

    @Test
    fun shopsWithFavorites() = runBlocking {
        val favorites = ShopsFavoritesController(SettingsShopFavoritesDao(SharedPreferencesSettings(
            RuntimeEnvironment.getApplication().getSharedPreferences("shops", 0))), WorkContextHolder(Dispatchers.Unconfined))
        // Only msk-1 is added, so it is the only shop expected to be marked.
        favorites.add("msk-1")
        val shops = GetShopsMap(ShopsMapResultFetcher(standIn.dependencies), favorites).loadShopsWithFavorites().shops
        assertEquals(listOf("msk-1"), shops.filter { it.isInFavorites() }.map { it.id })
        // Shops not in favorites are still returned, only unmarked.
        assertTrue(shops.size > 1)
    }

    @Test
    fun suggestions() = runBlocking {
        val getSuggestions = GeneratedGetBoardSearchSuggestions(BoardSearchSuggestionsFetcher(standIn.dependencies))
        // The placeholder text is empty and the typed query is "mil".
        val texts = getSuggestions(BoardSearchPlaceholder(""), "mil").map { it.text }
        // The text list is the failure message. Each suggestion is lowercased before the check, so
        // any capitalisation of "mil" passes.
        assertTrue(texts.toString(), texts.isNotEmpty() && texts.all { it.lowercase().contains("mil") })
    }
}
