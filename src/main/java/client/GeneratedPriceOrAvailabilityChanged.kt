/*
 * Wraps a PriceOrAvailabilityChanged model. Two wrappers are equal, and hash alike, exactly when
 * their models are, and toString shows the model under the AnGeneratedPriceOrAvailabilityChanged
 * label.
 */
package client

public data class GeneratedPriceOrAvailabilityChanged(
  public override val `model`: PriceOrAvailabilityChanged
) : Wrapper<PriceOrAvailabilityChanged>() {
  override fun toString(): String = "AnGeneratedPriceOrAvailabilityChanged(model=$model)"

  override fun hashCode(): Int = model?.hashCode() ?: 0

  override fun equals(other: Any?): Boolean {
    return when{
      this === other -> true
      other !is GeneratedPriceOrAvailabilityChanged -> false
      model != other.model -> false
      else -> true
    }
  }

  public companion object
}
