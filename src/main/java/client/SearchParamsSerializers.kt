/*
 * Exposes SearchRequestSerializer as the KSerializer used for SearchParams values.
 */
package client

import kotlinx.serialization.KSerializer

object SearchParamsSerializers {

    fun serializer(): KSerializer<SearchParams> = SearchRequestSerializer
}
