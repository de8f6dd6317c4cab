/*
 * Exposes the parsed board model only from a full result and throws ResultNotMatchException for
 * any other variant.
 */
package client

sealed class BoardResult : ResultHolder {
  val board: GeneratedOrderDetails get() = (this as? FullResult5)?.result?.model ?: throw
      ResultNotMatchException(result = result)

    fun requireBoard(): GeneratedBoard = (this as? FullResultState)?.result?.model
            ?: throw ResultNotMatchException(result)
}
