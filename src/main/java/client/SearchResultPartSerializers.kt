/*
 * Gives callers the KSerializer for GeneratedSearchResultPart through a function.
 */
package client

import kotlinx.serialization.KSerializer

public object SearchResultPartSerializers {
    public fun serializer(): KSerializer<GeneratedSearchResultPart> = GeneratedSearchResultPartSerializer
}
