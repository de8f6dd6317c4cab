/*
 * DividedBlock view over an OrderCreationUserAgreement: every property read forwards to the
 * source, and equality and hashing depend only on that source, so two views of equal sources
 * compare equal and hash alike.
 */
package client

/**
 * User agreement model backed by its source
 * */
class UserAgreementSource(private val source: OrderCreationUserAgreement) :
    DividedBlock() {

    override val dividerAfter: Boolean
        get() = source.dividerAfter

    override val weight: Long
        get() = source.weight

    val link: OrderCreationLink
        get() = source.link
    val text: String
        get() = source.text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserAgreementSource) return false

        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun toString(): String {
        return "UserAgreement(source=$source)"
    }
}
