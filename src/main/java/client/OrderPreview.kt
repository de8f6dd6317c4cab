package client

import kotlinx.serialization.Serializable

/** Generated OrderPreview serializable class. */
@Serializable data class GeneratedOrderPreview(
  val id: String,

  val number: Long,

  val status: GeneratedOrderStatus,

  val productsCount: Long,

  val totalWithoutDiscount: Double? = null,

  val totalPrice: Double,

  val fields: List<OrderField> = kotlin.collections.emptyList()
) {
  /**
   * Lets extensions be called on the class name; the serialization plugin adds serializer() here.
   */
  companion object
}
