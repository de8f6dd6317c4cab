/*
 * A serializable tab entry holding a title, an icon URL and a tag. Two static writers encode these
 * three strings as elements 0, 1 and 2 of the given descriptor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
public data class ShoppingCartEntry(
  public override val title: String,
  public override val iconUrl: String,
  public val tag: String
) : Tab() {
  public override fun toString(): String =
      "ShoppingCart(title=" + title + ", iconUrl=" + iconUrl + ", tag=" + tag + ")"

  public companion object {
        @JvmStatic
        fun writeSelf2(self: ShoppingCartEntry, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.title)
            output.encodeStringElement(serialDesc, 1, self.iconUrl)
            output.encodeStringElement(serialDesc, 2, self.tag)
        }
    @JvmStatic
    public fun writeSelf(
      self: ShoppingCartEntry,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor
    ) {
      // writeSelf first lets Tab.writeSelf write into the same output and descriptor and then
      // writes the three strings, whereas writeSelf2 writes only the three strings.
      Tab.writeSelf(self, output, serialDesc)
      output.encodeStringElement(serialDesc, 0, self.title)
      output.encodeStringElement(serialDesc, 1, self.iconUrl)
      output.encodeStringElement(serialDesc, 2, self.tag)
    }
  }
}
