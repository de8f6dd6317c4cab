/*
 * Serializable Tab holding a title, an icon URL, an id and a tag name. The serializer builds it
 * through the seen1 constructor, which rejects any of the four elements that is missing, and
 * writes it back through write, which emits the same four elements at indices 0 to 3.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every field is required: seen1 = 7 has the bits for title, iconUrl and id but not 8, so the
 * constructor throws MissingFieldException("tagName").
 */
@Serializable
data class Board2(
    override val title: String,
    override val iconUrl: String,
    val id: String,
    private val tagName: String
) : Tab() {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        title: String?,
        iconUrl: String?,
        id: String?,
        tagName: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("title") else title!!,
        if ((seen1 and 2) == 0) throw MissingFieldException("iconUrl") else iconUrl!!,
        if ((seen1 and 4) == 0) throw MissingFieldException("id") else id!!,
        if ((seen1 and 8) == 0) throw MissingFieldException("tagName") else tagName!!
    )


    // derived from the serialized fields, never written out
    @Transient
    val key: String = "$tagName-$id"

    /**
     * Prints the Board label and the four serialized fields, leaving out the derived key.
     */
    override fun toString() = "Board(title=$title, iconUrl=$iconUrl, id=$id, tagName=$tagName)"

    companion object {
        @JvmStatic
        fun write(self: Board2, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Element index n must match bit 1 shl n of seen1 in the serialization constructor.
            output.encodeStringElement(serialDesc, 0, self.title)
            output.encodeStringElement(serialDesc, 1, self.iconUrl)
            output.encodeStringElement(serialDesc, 2, self.id)
            output.encodeStringElement(serialDesc, 3, self.tagName)
        }
    }
}
