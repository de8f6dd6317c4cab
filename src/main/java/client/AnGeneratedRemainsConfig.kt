/*
 * Holds a RemainsConfig as the model exposed through the Wrapper base.
 */
package client

data class AnGeneratedRemainsConfig(override val model: RemainsConfig) : Wrapper<RemainsConfig>() {
  companion object
}
