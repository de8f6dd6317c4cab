/*
 * Returns the shared BankCardSerializer object as the serializer for GeneratedBankCard.
 */
package client

import kotlinx.serialization.KSerializer

public class BankCardSerializerProvider {
    public fun serializer(): KSerializer<GeneratedBankCard> =
        BankCardSerializer
}
