/*
 * A serializable pair of nullable strings, label and value, both null by default. The seen1
 * constructor keeps an argument only when its bit is set in seen1, and write skips a null element
 * unless the encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.StringSerializer

@Serializable
public data class PaymentSummaryItem(
  public val label: String? = null,
  public val `value`: String? = null
) {
  // Used by the serializer: bit n of seen1 is set when element n was decoded.
  public constructor(
    seen1: Int,
    label: String?,
    `value`: String?,
    serializationConstructorMarker: kotlinx.serialization.SerializationConstructorMarker?
  ) : this(
    if ((seen1 and 1) != 0) label else null,
    if ((seen1 and 2) != 0) `value` else null
  )

  public override fun toString(): String =
      "GeneratedPaymentApplePay_paymentSummaryItems(label=" + label + ", value=" + `value` + ")"

  public companion object {
    @JvmStatic
    public fun write(
      self: PaymentSummaryItem,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor
    ) {
      // Example: with label null and an encoder that omits defaults, only element 1 is written; a
      // non-null label is always written.
      if (self.label != null || output.shouldEncodeElementDefault(serialDesc, 0)) {
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.label)
      }
      if (self.`value` != null || output.shouldEncodeElementDefault(serialDesc, 1)) {
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.`value`)
      }
    }
  }
}
