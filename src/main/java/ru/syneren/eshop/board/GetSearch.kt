/*
 * Runs a search for a filter and a query, then turns the returned content parts into display
 * results using the first cart the cart flow emits. A partial page gives null settings, and a full
 * result carries its settings through.
 */
package ru.syneren.eshop.board

import client.PartResult
import client.ResultFetcher
import client.SearchParams
import client.SearchResult
import kotlinx.coroutines.flow.first
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController

class GetSearch(
    private val boardSectionParser: BoardSectionParser,
    private val search: ResultFetcher,
    private val shoppingCartController: ShoppingCartController,
) {
    suspend operator fun invoke(
        query: SearchParams,
        filter: String,
    ): SearchResult {
        val fetched = search.fetch(
            filter,
            query
        )
        // A page after filter (the afterId) comes as a part: its products without the settings.
        if (fetched is PartResult) {
            // first() takes one cart emission and stops collecting, so quantities reflect the cart
            // at fetch time and do not update later.
            val cart = shoppingCartController.cartAsync().first()
            return SearchResult(null, boardSectionParser.parseParts(fetched.result.model.contentParts, cart))
        }
        // This line is reached only when the result is not a partial page.
        val result = fetched.requireValue()

        val cart = shoppingCartController.cartAsync().first()
        return SearchResult(
            result.settings,
            boardSectionParser.parseParts(result.contentParts, cart)
        )
    }
}
