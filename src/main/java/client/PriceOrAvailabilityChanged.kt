package client

data class PriceOrAvailabilityChanged(override val result: PriceOrAvailabilityResult) : ResultWrapper2() {
    /**
     * Evaluated once at construction and stored, not re-read from result afterwards.
     */
    val details: PriceOrAvailabilityDetails = result.details
}
