package client

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes to blanks.
 */
@Serializable
public data class OrderCreationReceiverContacts(val text: String = "",
        val checkedDescription: String = "",
        val fields: List<GeneratedOrderContactsField> = emptyList()) {
    override fun toString(): String =
        "GeneratedOrderCreationReceiverContacts(text=$text, checkedDescription=$checkedDescription, fields=$fields)"
}
