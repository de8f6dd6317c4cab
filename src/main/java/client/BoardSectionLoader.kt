package client

import kotlinx.coroutines.q3.d
import ru.syneren.eshop.board.BoardSectionParser
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController

class BoardSectionLoader(
    private val boardSectionParser: BoardSectionParser,
    private val getBoard: DataFetcher,
    private val shoppingCartController: ShoppingCartController,
) {

    suspend fun loadSection(sectionType: String?, params: String?) : BoardSection {
        // getOrThrow rethrows a failed fetch, so the cart is never read and nothing is parsed.
        val result = getBoard.fetchData(sectionType, params).getOrThrow()
        // The parts are built against the cart taken from the controller's flow.
        val cart = shoppingCartController.cartFlow().d()
        val components = boardSectionParser.parseParts(result.parts(), cart)
        // The title comes from the fetched result, not from the parsed parts.
        return BoardSection(result.title(), components)
    }
}
