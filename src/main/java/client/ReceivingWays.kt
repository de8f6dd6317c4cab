/*
 * Adapts a receiving-ways source object to the catalog item type, reading every property from the
 * source on each access. Equality and the hash rest on the source alone.
 */
package client

class ReceivingWays(
    private val source: GeneratedOrderCreationReceivingWays
) : AbstractCatalogItem() {

    override val dividerAfter: Boolean get() {
        return source.dividerAfter
    }

    override val desc: String get() {
        return source.desc
    }

    override val weight: Long get() {
        return source.weight
    }

    /**
     * Exposes the source's fields under this name.
     */
    val timeSlots: List<OrderReceivingWayField> get() {
        return source.fields
    }

    override val title: String get() {
        return source.title
    }

    /**
     * Two wrappers are equal exactly when their sources are equal, which keeps equals in step with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceivingWays) return false

        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun toString(): String {
        return "ReceivingWays(source=$source)"
    }


}
