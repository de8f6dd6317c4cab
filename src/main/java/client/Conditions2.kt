package client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * date, time, dividerAfter and weight have no defaults, so input must carry them; a missing
 * receiverContacts decodes as null.
 */
@Serializable
internal data class Conditions2(
    @SerialName("title") val title: String = "",
    @SerialName("desc") val desc: String = "",
    @SerialName("date") val date: OrderCreationField,
    @SerialName("time") val time: OrderCreationField,
    @SerialName("receiverContacts") val receiverContacts: OrderCreationReceiverContacts? = null,
    @SerialName("dividerAfter") val dividerAfter: Boolean,
    @SerialName("weight") val weight: Long,
) {
    override fun toString(): String =
        "GeneratedOrderCreationConditions(title=$title, desc=$desc, date=$date, time=$time, " +
            "receiverContacts=$receiverContacts, dividerAfter=$dividerAfter, weight=$weight)"
}
