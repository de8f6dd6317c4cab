/*
 * Sealed result whose contentParts yields FullResult7's list or throws ResultNotMatchException.
 */
package client

public sealed class ContentPartsFallbackResult : ResultHolder {
  public val contentParts: List<OrderPreview>
    get() = (this as? FullResult7)?.result?.model ?: throw ResultNotMatchException(result)
}
