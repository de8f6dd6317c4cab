package client

/**
 * As a data class, equality and hashing come from model alone.
 */
public data class OrderPreviewsListPart(
  private val model: GeneratedOrderPreviewsListPart
) : Wrapper<GeneratedOrderPreviewsListPart>() {
  public override fun getModel(): GeneratedOrderPreviewsListPart = model

  public override fun toString(): String =
      "AnGeneratedOrderPreviewsListPart(model=" + getModel() + ")"

  public companion object
}
