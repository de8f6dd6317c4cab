package client

public sealed class ContentPartsResult : ResultHolder {
  /**
   * Only Full2 with a non-null model yields a list; otherwise throws with the result.
   */
  public val contentParts: List<OrderPreview>
    get() = (this as? Full2)?.result?.model ?: throw ResultNotMatchException(result)
}
