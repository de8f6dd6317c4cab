package client

/**
 * Equality and hashing come from the wrapped list's contents alone.
 */
public data class OrderPreviewListPart(
  private val model: List<OrderPreview>
) : Wrapper<List<OrderPreview>>() {
  public override fun getModel(): List<OrderPreview> = model

  public override fun toString(): String =
      "AnListOfGeneratedOrderPreview(model=" + getModel() + ")"

  public companion object
}
