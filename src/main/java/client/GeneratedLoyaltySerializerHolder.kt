/*
 * Gives static access to SearchResultSerializer as the serializer for GeneratedSearchResult.
 */
package client

import kotlinx.serialization.KSerializer

sealed class GeneratedLoyaltySerializerHolder {
    companion object {
        fun getSerializer(): KSerializer<GeneratedSearchResult> = SearchResultSerializer
    }
}
