package client

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** GET /shops (ShopsMapResultFetcher) and GET /board/search/suggestions (GeneratedGetBoardSearchSuggestions). */
@RunWith(RobolectricTestRunner::class)
class ShopsAndSuggestionsCallTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun shopsMap() = runBlocking {
        val map = ShopsMapResultFetcher(standIn.dependencies).load().unwrapSuccess()
        assertEquals(listOf("Moscow", "Saint Petersburg", "Kazan"), map.cities.map { it.title })
        assertEquals("Tverskaya St, 12", map.shops.first { it.id == "msk-1" }.address)
    }

    @Test
    fun suggestions() = runBlocking {
        val getSuggestions = GeneratedGetBoardSearchSuggestions(BoardSearchSuggestionsFetcher(standIn.dependencies))
        val texts = getSuggestions(BoardSearchPlaceholder(""), "mil").map { it.text }
        assertTrue(texts.toString(), texts.isNotEmpty() && texts.all { it.lowercase().contains("mil") })
    }
}
