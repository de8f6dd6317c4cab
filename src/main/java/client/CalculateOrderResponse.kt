/*
 * Sealed result type whose unwrapResult returns the OkResult2 model or throws
 * ResultNotMatchException.
 */
package client

sealed class CalculateOrderResponse : ResultHolder {
    fun unwrapResult(): GeneratedOrderDiscountResponse = (this as? OkResult2)?.result?.model ?: throw ResultNotMatchException(result)
}
