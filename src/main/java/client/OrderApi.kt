package client

interface OrderApi {

    /**
     * Suspends until done. The reply comes back as a ResponseModelResult.
     */
    suspend fun confirmPayment(confirmationToken: String, token: GeneratedOrderToken): ResponseModelResult
}
