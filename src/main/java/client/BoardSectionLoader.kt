package client

import kotlinx.coroutines.flow.first
import ru.syneren.eshop.board.BoardSectionParser
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController

class BoardSectionLoader(
    private val boardSectionParser: BoardSectionParser,
    private val getBoard: DataFetcher,
    private val shoppingCartController: ShoppingCartController,
) {

    suspend fun loadSection(sectionType: String, params: String?) : BoardSection {
        // requireBoard rethrows a failed fetch, so the cart is never read and nothing is parsed.
        val result = getBoard.fetchData(sectionType, params).requireBoard()
        // The parts are built against the cart taken from the controller's flow.
        val cart = shoppingCartController.cartFlow.first()
        val components = boardSectionParser.parseParts(result.contentParts, cart)
        // The search comes from the fetched result, not from the parsed parts.
        return BoardSection(result.search, components)
    }
}
