package client

public sealed class ContentPartsResult : ResultHolder {
  /**
   * Full2 yields its list and PartResult3 the previews of its part; otherwise throws with the
   * result.
   */
  public val contentParts: List<OrderPreview>
    get() = (this as? Full2)?.result?.model ?: (this as? PartResult3)?.result?.model?.previews
      ?: throw ResultNotMatchException(result)
}
