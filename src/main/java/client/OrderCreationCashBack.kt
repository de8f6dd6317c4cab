/*
 * Holds a cashback entry for order creation and writes it through kotlinx.serialization, with
 * isEnabled and timeoutMillis under the serial names dividerAfter and weight. The seen-mask
 * constructor throws MissingFieldException when the bit for dividerAfter, weight or percent is
 * clear, while an absent text becomes null.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Кэшбек для процесса создания заказа
 *
 * @property text - текст
 * @property percent - процент
 */
@Serializable
data class GeneratedOrderCreationCashBack(
  @SerialName("dividerAfter")
  override val isEnabled: Boolean,
  @SerialName("weight")
  override val timeoutMillis: Long,
  val text: String? = null,
  val percent: Double,
) : TimedToggle {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        isEnabled: Boolean,
        timeoutMillis: Long,
        text: String?,
        percent: Double,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("dividerAfter") else isEnabled,
        if ((seen1 and 2) == 0) throw MissingFieldException("weight") else timeoutMillis,
        if ((seen1 and 4) != 0) text else null,
        if ((seen1 and 8) == 0) throw MissingFieldException("percent") else percent
    )

  /**
   * Prints the serial names dividerAfter and weight, not the property names.
   */
  override fun toString(): String =
    "GeneratedOrderCreationCashBack(dividerAfter=$isEnabled, weight=$timeoutMillis, text=$text, percent=$percent)"

    companion object {
        @JvmStatic
        fun write(self: GeneratedOrderCreationCashBack, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Indices 0 to 3 here match bits 1, 2, 4 and 8 checked by the seen-mask constructor.
            output.encodeBooleanElement(serialDesc, 0, self.isEnabled)
            output.encodeLongElement(serialDesc, 1, self.timeoutMillis)
            // A null text is skipped unless the format asks for defaults, and decoding such input
            // yields null again through the seen-mask constructor.
            if ((self.text != null) || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, self.text)
            output.encodeDoubleElement(serialDesc, 3, self.percent)
        }
    }
}
