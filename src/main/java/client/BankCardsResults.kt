package client

import kotlinx.serialization.json.Json

/** The answer to GET /order/cards (BankCardsFetcher, bound as CreateOrderSource): the user's saved bank cards. */
typealias ProductListResult = GeneratedProductsPartResult

typealias BankCardsState = GeneratedProductsPartResult

typealias ProductListItem = GeneratedBankCard

typealias BankCardListState = AnListOfGeneratedBankCard

typealias UpdateRequiredInfo = UpdateRequiredAlert2

typealias FullState4 = FullResult4

/** The answer "ListOfBankCard"; its model is read in init. */
data class FullResult4(override val result: AnListOfGeneratedBankCard) : GeneratedProductsPartResult() {
    init {
        result.model
    }

    override fun toString(): String = "Full(result=$result)"
}

/** Parses the answer "ListOfBankCard"; malformed JSON throws. */
fun AnListOfGeneratedBankCard.Companion.decode(string: String, json: Json): AnListOfGeneratedBankCard =
    ListResultParser().parseList(string, json)
