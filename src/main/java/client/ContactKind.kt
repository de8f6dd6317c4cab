package client

/**
 * The kind of a contact field; toString gives the wire names "name", "email" and "phone".
 */
enum class ContactKind {
    Name,
    Email,
    Phone;

    override fun toString(): String = when (this) {
        Name -> "name"
        Email -> "email"
        Phone -> "phone"
    }
}
