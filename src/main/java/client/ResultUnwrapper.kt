/*
 * Returns the FullState2 model, throwing ResultNotMatchException for any other subtype or a null
 * model.
 */
package client

public sealed class ResultUnwrapper : ResultHolder {
  public fun getPayload(): ProductDetails2 {
    val fromState = (this as? FullState2)?.result?.model

    return fromState ?: throw ResultNotMatchException(result)
  }
}
