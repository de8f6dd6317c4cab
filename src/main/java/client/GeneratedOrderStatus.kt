package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedOrderStatus(
  val title: String = "",
  val color: String,
) {
  companion object {
    @JvmStatic
    fun write(self: GeneratedOrderStatus, output: CompositeEncoder,
        serialDesc: SerialDescriptor) {
      // An empty title equals the default and is skipped; color has no default and is always
      // written.
      if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.title)
      output.encodeStringElement(serialDesc, 1, self.color)
    }
  }
}
