package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor

/**
 * Writes a MainScreen as its toString text and reads it back from one of four names.
 */
class TabKindSerializer : KSerializer<MainScreen> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.c0.a("TabKind", kotlinx.serialization.u.a)

    override fun serialize(encoder: Encoder, value: MainScreen) {
        encoder.B(value.toString())
    }

    override fun deserialize(decoder: Decoder): MainScreen =
        decoder.H().let {
            // Matching is exact and case-sensitive. A round trip works only when toString yields
            // one of these names; other text throws.
            when(it){
                "shoppingCart" -> MainScreen.ShoppingCart
                "shopsMap" -> MainScreen.ShopsMap
                "board" -> MainScreen.Board
                "loyalty" -> MainScreen.Loyalty
                else -> throw IllegalArgumentException("TabKind can not be $it")
            }
        }
}
