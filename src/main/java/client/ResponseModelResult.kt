/*
 * Sealed result whose unwrapResponseModel returns the FullResult6 payment model and otherwise
 * throws ResultNotMatchException.
 */
package client

sealed class ResponseModelResult : ResultHolder {

    fun unwrapResponseModel(): PaymentResponse =
        (this as? FullResult6)?.result?.model
            ?: throw ResultNotMatchException(result)
}
