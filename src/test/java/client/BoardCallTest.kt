/*
 * Fetches a board and then the content parts that follow one of its parts, through
 * BoardResultFetcher against standIn's server.
 */
package client

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** GET /board/{id}[?afterId=] through BoardResultFetcher: the board, then the part after a content part. */
@RunWith(RobolectricTestRunner::class)
class BoardCallTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun boardThenPart() = runBlocking {
        val boards = BoardResultFetcher(standIn.dependencies)
        // An empty afterId asks for the whole board.
        val board = boards.fetchData("home", "").requireBoard()
        assertEquals("Search products", board.search?.placeholder)
        assertEquals("home-banners", board.contentParts.first().id)
        // With afterId "home-hits" the answer is a PartResult2 holding only the parts after it.
        val part = boards.fetchData("home", "home-hits") as PartResult2
        assertEquals(listOf("home-about", "home-new"), part.result.model.contentParts.map { it.id })
    }
}
