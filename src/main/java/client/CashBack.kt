/*
 * Adapts GeneratedOrderCreationCashBack to BaseModel and uses its timeout in milliseconds as the
 * priority.
 */
package client

data class CashBack(private val source: GeneratedOrderCreationCashBack) : BaseModel() {
    override fun isEnabled(): Boolean =
        source.isEnabled

    override val priority: Long
        get() = source.timeoutMillis

    val label: String?
        get() = source.text
}
