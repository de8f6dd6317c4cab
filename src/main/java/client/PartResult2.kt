package client

/**
 * Every construction runs result.validate(), so each instance has gone through that check.
 */
data class PartResult(override val result: BoardPartState) : ResultBase<BoardPartState>(){
  init {
    result.validate()
  }

  override fun toString(): String = "Part(result=$result)"
}
