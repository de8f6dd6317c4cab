package client

/**
 * Every construction runs result.model, so each instance has gone through that check.
 */
data class PartResult2(override val result: BoardPartState) : BoardResult(){
  init {
    result.model
  }

  override fun toString(): String = "Part(result=$result)"
}
