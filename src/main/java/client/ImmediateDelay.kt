package client

/**
 * The delay is zero milliseconds, yet the immediate flag stays false.
 */
object ImmediateDelay : BaseModel() {
    /** The object itself, as the form's rules name it. */
    val Instance: ImmediateDelay get() = this

    override val priority: Long = 0L
    override fun isEnabled(): Boolean = false
}
