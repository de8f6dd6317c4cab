/*
 * Serializable Tab holding a title, an icon URL and a tag, all required. The serializer
 * constructor checks mask bits 1, 2 and 4 in that order and throws MissingFieldException for the
 * first absent field; seen1 = 3, for instance, fails on tag.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable
data class ShopsMap2(
    override val title: String,
    override val iconUrl: String,
    val tag: String
) : Tab() {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        title: String?,
        iconUrl: String?,
        tag: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("title") else title!!,
        if ((seen1 and 2) == 0) throw MissingFieldException("iconUrl") else iconUrl!!,
        if ((seen1 and 4) == 0) throw MissingFieldException("tag") else tag!!
    )


    override fun toString(): String = "ShopsMap(title=$title, iconUrl=$iconUrl, tag=$tag)"
}
