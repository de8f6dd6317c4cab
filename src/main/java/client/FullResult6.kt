/*
 * Wraps a payment response as a full result, printed as Full(...).
 */
package client

data class FullResult6(override val result: AnGeneratedPaymentResponseModel): ResponseModelResult() {

    init {
        result.model
    }

    override fun toString(): String = "Full(result=$result)"
}
