package client

/**
 * Each property reads through to source on every access, so nothing is copied at construction.
 */
data class CashBack(private val source: GeneratedOrderCreationCashBack) : BaseModel(), Identifiable {
    override val isEnabled: Boolean
        get() = source.isEnabled

    override val timeoutMillis: Long
        get() = source.timeoutMillis

    val label: String
        get() = source.text
}
