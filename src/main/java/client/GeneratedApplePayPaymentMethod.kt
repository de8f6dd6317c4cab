/*
 * Models a payment method whose id is required and whose iconUrl and title default to empty
 * strings. The mask constructor builds it from decoded values, and the companion writes it to an
 * encoder. Both companion writers always emit id. They emit each optional string only when it
 * differs from its default or the encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker

public data class GeneratedApplePayPaymentMethod(
  public val id: String,
  public val iconUrl: String = "",
  public val title: String = ""
) {
  // Bit n of seenFields is set when element n was present in the input
  public constructor(
    seenFields: Int,
    id: String?,
    iconUrl: String?,
    title: String?,
    marker: SerializationConstructorMarker?
  ) : this(
    if ((seenFields and 1) == 0) throw MissingFieldException("id") else id as String,
    if ((seenFields and 2) != 0) iconUrl as String else "",
    if ((seenFields and 4) != 0) title as String else ""
  )

  public companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedApplePayPaymentMethod, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            // With an empty iconUrl and an encoder that skips defaults, element 1 is omitted; on
            // decoding, bit 2 stays unset and the constructor restores the empty default.
            if ((self.iconUrl != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.iconUrl)
            if ((self.title != "") || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeStringElement(serialDesc, 2, self.title)
        }
    @JvmStatic
    public fun write(
      self: GeneratedApplePayPaymentMethod,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor
    ) {
      // id has no default, so it is always written; the mask constructor throws
      // MissingFieldException when bit 1 is absent.
      output.encodeStringElement(serialDesc, 0, self.id)
      if (self.iconUrl != "" || output.shouldEncodeElementDefault(serialDesc, 1)) {
          output.encodeStringElement(serialDesc, 1, self.iconUrl)
        }

      if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 2)) {
          output.encodeStringElement(serialDesc, 2, self.title)
        }

    }

  }

}
