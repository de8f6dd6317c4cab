package client

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Board2(
    override val title: String,
    override val iconUrl: String,
    val id: String,
    private val tagName: String
) : CartItem() {

    // derived from the serialized fields, never written out
    @Transient
    override val key: String = "$tagName-$id"

    /**
     * The output prints Board instead of Board2 and leaves out key.
     */
    override fun toString() = "Board(title=$title, iconUrl=$iconUrl, id=$id, tagName=$tagName)"
}
