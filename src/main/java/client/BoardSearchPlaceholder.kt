package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
data class BoardSearchPlaceholder(
    val placeholder: String = "",
) {
    override fun toString() = "GeneratedBoardSearch(placeholder=$placeholder)"

    companion object {
        fun writeSelf2(self: BoardSearchPlaceholder, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.apply {
                // An empty placeholder equals the default, so it is written only when the format
                // asks to encode defaults.
                if (self.placeholder != "" || shouldEncodeElementDefault(serialDesc, 0)) encodeStringElement(serialDesc, 0, self.placeholder)
            }
        }
    }
}
