package client

public data class UpdateRequired5(
  public override val result: UpdateRequiredAlert2
) : BoardResult() {
  init {
    // Reads the model once on creation; the value is not kept.
    result.model
  }

  override fun toString(): String = "UpdateRequired(result=$result)"

  override fun hashCode(): Int = result?.hashCode() ?: 0

  /**
   * Equality and the hash use only result. toString prints UpdateRequired with no numeric suffix.
   */
  override fun equals(other: Any?): Boolean {
    return when{
      this === other -> true
      other !is UpdateRequired5 -> false
      result != other.result -> false
      else -> true
    }
  }
}
