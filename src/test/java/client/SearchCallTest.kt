package client

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** POST /board/search through SearchResultFetcher: a tag with a brand filter and a sort, its settings read as filter items. */
@RunWith(RobolectricTestRunner::class)
class SearchCallTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun filteredAndSorted() = runBlocking {
        val brand = SelectedSearchFilters2(multiSelect = listOf(SelectedMultiSelectFilter("brand", listOf("northfarm"))))
        // Only the tag, filter and sort are set; q stays null.
        val result = SearchResultFetcher(standIn.dependencies).fetch("", SearchParams(tagId = "dairy", selectedFilters = brand, sortId = "price_desc")).requireValue()
        val products = result.contentParts.single().products!!.previews.map { it.id }
        assertEquals(listOf("butter", "cheese", "kefir"), products)

        // toItem may return null, and mapNotNull drops those, so the lookups below see only
        // converted filters.
        val items = result.settings.filters!!.filters.mapNotNull { it.toItem() }
        val price = items.single { it is Interval } as Interval
        // The interval bounds are Longs, so they are compared as 45L and 159L.
        assertEquals(45L to 159L, price.min to price.max)
        assertEquals(listOf("Meadow", "North Farm"), (items.single { it.id == "brand" } as MultiSelect).values.map { it.title })
        // initialId is "popular" even though the request asked for "price_desc".
        assertEquals("popular", result.settings.sort!!.initialId)
    }
}
