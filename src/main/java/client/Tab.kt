package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
sealed class Tab {
    abstract val title: String
    abstract val iconUrl: String

    companion object {
        // A tab has no fields of its own; subclasses write theirs after calling this.
        @JvmStatic
        fun writeSelf(self: Tab, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        }
    }
}
