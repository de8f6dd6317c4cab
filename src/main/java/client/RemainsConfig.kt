package client

import kotlinx.serialization.Serializable

/** Generated RemainsConfig serializable class. */
@Serializable data class GeneratedRemainsConfig(
  val useRemains: Boolean,

  val moreThan: Long? = null
) {
  /**
   * Kept so extension functions can be declared on GeneratedRemainsConfig.Companion.
   */
  companion object
}
