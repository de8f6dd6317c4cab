package client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Кэшбек для процесса создания заказа
 *
 * @property text - текст
 * @property percent - процент
 */
@Serializable
data class OrderCreationCashBack(
  @SerialName("dividerAfter")
  override val isEnabled: Boolean,
  @SerialName("weight")
  override val timeoutMillis: Long,
  val text: String? = null,
  val percent: Double,
) : TimedToggle {
  /**
   * Prints the serial names dividerAfter and weight, not the property names, under a Generated
   * prefix.
   */
  override fun toString(): String =
    "GeneratedOrderCreationCashBack(dividerAfter=$isEnabled, weight=$timeoutMillis, text=$text, percent=$percent)"
}
