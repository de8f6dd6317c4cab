/*
 * Maps MainScreen values to and from a plain string.
 */
package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor

class TabKindSerializer : KSerializer<MainScreen> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.PrimitiveDescriptor("TabKind", kotlinx.serialization.PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: MainScreen) {
        // Writing depends on MainScreen's toString. A value only reads back if that string is one
        // of the four accepted in deserialize.
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): MainScreen =
        decoder.decodeString().let {
            // Matching is exact, so any other string, including a different case such as
            // ShoppingCart, throws IllegalArgumentException.
            when(it){
                "shoppingCart" -> MainScreen.ShoppingCart
                "shopsMap" -> MainScreen.ShopsMap
                "board" -> MainScreen.Board
                "loyalty" -> MainScreen.Loyalty
                else -> throw IllegalArgumentException("TabKind can not be $it")
            }
        }
}
