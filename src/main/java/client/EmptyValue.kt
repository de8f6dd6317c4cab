package client

/**
 * Always reports disabled and a zero timeout.
 */
object EmptyValue : LoaderWithAppCharacteristicsTimeout() {
    /** The object itself, as the form's rules name it. */
    val Instance: EmptyValue get() = this

    override fun isEnabled(): Boolean {
        return false
    }

    override fun getTimeoutMillis(): Long {
        return 0L
    }
}
