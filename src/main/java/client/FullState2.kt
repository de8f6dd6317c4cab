package client

public data class FullState2(
  public override val result: ProductDetails
) : ResultUnwrapper() {
  init {
    // Reads the model once on creation; the value is not kept.
    result.model
  }

  override fun toString(): String = "Full(result=$result)"

  override fun hashCode(): Int = result?.hashCode() ?: 0

  /**
   * Equality and the hash use only result. toString labels the value Full.
   */
  override fun equals(other: Any?): Boolean {
    return when{
      this === other -> true
      other !is FullState2 -> false
      result != other.result -> false
      else -> true
    }
  }
}
