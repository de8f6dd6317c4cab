package client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Generated MultiSelectSearchFilterValue serializable class. */
@Serializable
@SerialName("client.GeneratedMultiSelectSearchFilterValue")
data class MultiSelectSearchFilterValue(
  val id: String,

  val title: String = ""
)
