package client

/**
 * Always reports disabled and a zero timeout.
 */
object EmptyValue : LoaderWithAppCharacteristicsTimeout() {
    override fun isEnabled(): Boolean {
        return false
    }

    override fun getTimeoutMillis(): Long {
        return 0L
    }
}
