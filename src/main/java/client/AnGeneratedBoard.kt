/*
 * Holds a GeneratedBoard as the model exposed through the Wrapper base.
 */
package client

data class AnGeneratedBoard(override val model: GeneratedBoard) : Wrapper<GeneratedBoard>() {
  companion object
}
