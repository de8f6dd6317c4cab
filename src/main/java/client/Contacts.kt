/*
 * Exposes a GeneratedOrderCreationContacts as a catalog item. Every property reads straight
 * through to the wrapped source, and equality, hash code and string form all depend on the source
 * alone.
 */
package client

/**
 * Order contacts creation
 */
class Contacts(private val source: GeneratedOrderCreationContacts): AbstractCatalogItem() {
    /**
     * Add divider to order creation after contacts fields
     */
    override val dividerAfter: Boolean
        get() = source.dividerAfter

    override val desc: String
        get() = source.desc

    override val weight: Long
        get() = source.weight
        
    override val title: String
        get() = source.title

    /**
     * Contacts fields in order
     */
    val contacts: List<GeneratedOrderContactsField>
        get() = source.fields

    /**
     * Two Contacts are equal only when their sources are equal. Any other type, including null,
     * gives false.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Contacts) {
            this.source == other.source
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun toString(): String {
        return "Contacts(source=$source)"
    }

}
