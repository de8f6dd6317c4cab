package client

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty object decodes to all-null contacts.
 */
@Serializable
public data class OrderContacts(
    public val name: String? = null,
    public val phone: String? = null,
    public val email: String? = null
) {
    override fun toString(): String =
        "GeneratedOrderContacts(name=$name, phone=$phone, email=$email)"
}
