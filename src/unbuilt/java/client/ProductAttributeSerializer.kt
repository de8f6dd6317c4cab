package client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Generated ProductAttribute serializable class. */
@Serializable
@SerialName("client.GeneratedProductAttribute")
data class ProductAttribute(
  val key: String = "",

  val title: String = "",

  val value: String = ""
)
