/*
 * Parses a JSON array of bank cards and wraps the resulting list in BankCardListState.
 */
package client

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ListResultParser {
    fun parseList(input: String, json: Json) =
        BankCardListState(json.parse(ListSerializer(GeneratedBankCard.serializer()), input))
}
