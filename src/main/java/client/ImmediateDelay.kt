package client

/**
 * The delay is zero milliseconds, yet the immediate flag stays false.
 */
object ImmediateDelay : BaseModel() {
    override val delayMillis: Long = 0L
    override val immediate: Boolean = false
}
