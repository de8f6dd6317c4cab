/*
 * Describes a serializable feedback payload as a list of channels, each with name, key and value
 * strings, an index defaulting to zero, and optional key-value extras.
 */
package ru.syneren.eshop.entity.feedback

import kotlinx.serialization.Serializable

@Serializable
data class Feedback(
    val elements: List<Channel>
) {
    @Serializable
    data class Channel(
        val name: String,
        val key: String,
        val value: String,
        val index: Int = 0,
        val extra: List<Extra> = emptyList()
    ) {
        @Serializable
        data class Extra(
            val key: String,
            val value: String
        )
    }
}
