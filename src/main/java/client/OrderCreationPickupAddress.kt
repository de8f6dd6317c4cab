package client

import kotlinx.serialization.Serializable

/** Generated OrderCreationPickupAddress serializable class. */
@Serializable data class GeneratedOrderCreationPickupAddress(
  val title: String = "",

  val desc: String = "",

  val groups: List<GeneratedPickupPointsGroup> = kotlin.collections.emptyList(),

  val receivingTimes: List<ReceivingTime> = kotlin.collections.emptyList(),

  val group: PickupAddress? = null,

  val place: PickupAddress,

  val dividerAfter: Boolean,

  val weight: Long
)
