package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedToggleSearchFilter(
  val title: String = "",
  val initialValue: Boolean,
) {
  companion object {
    @JvmStatic
    fun write(self: GeneratedToggleSearchFilter, output: CompositeEncoder,
        serialDesc: SerialDescriptor) {
      // An empty title equals the default and is skipped; initialValue is always written.
      if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.title)
      output.encodeBooleanElement(serialDesc, 1, self.`initialValue`)
    }
  }
}
