/*
 * Holds a city's id and title and writes both through a CompositeEncoder. Its constructor takes a
 * bitmask of decoded fields, the form a generated deserializer produces.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker

class GeneratedCity {
    val id: String
    val title: String

    /**
     * Bit 1 must be set or MissingFieldException("id") is thrown. When bit 2 is clear the title
     * falls back to "", e.g. i = 1 yields an empty title. The marker is not read.
     */
    constructor(i: Int, id: String?, title: String?, marker: SerializationConstructorMarker?) {
        if (i and 1 == 0) {
            throw MissingFieldException("id")
        }
        this.id = id!!
        if (i and 2 != 0) {
            this.title = title!!
        } else {
            this.title = ""
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is GeneratedCity &&
            id == other.id &&
            title == other.title
    }

    override fun hashCode(): Int {
        return id.hashCode() * 31 + title.hashCode()
    }

    override fun toString(): String {
        return "GeneratedCity(id=$id, title=$title)"
    }

    companion object {
        @JvmStatic
        fun write(obj: GeneratedCity, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // id is always written, as element 0.
            output.encodeStringElement(serialDesc, 0, obj.id)
            // the default title is only written when the encoder asks for defaults
            if (obj.title != "" || output.shouldEncodeElementDefault(serialDesc, 1)) {
                output.encodeStringElement(serialDesc, 1, obj.title)
            }
        }
    }
}
