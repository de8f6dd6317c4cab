package ru.syneren.eshop.board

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
        val result = search.fetch(
            filter,
            query
        ).requireValue()

        // first() suspends until the cart flow emits, then uses that one snapshot and ignores
        // later cart changes.
        val cart = shoppingCartController.cartAsync().first()
        return SearchResult(
            result.settings,
            boardSectionParser.parseParts(result.contentParts, cart)
        )
    }
}
