package client

interface OrderApi {

    /**
     * Suspends until done. The reply comes back as an untyped JsonElement.
     */
    suspend fun confirmPayment(confirmationToken: String, token: GeneratedOrderToken): JsonElement
}
