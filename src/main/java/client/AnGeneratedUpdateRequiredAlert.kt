package client

import kotlinx.serialization.json.Json

data class AnGeneratedUpdateRequiredAlert(override val model: UpdateRequiredAlert) : Wrapper<UpdateRequiredAlert>() {
    companion object {
        /**
         * Throws from json.parse when text does not fit the UpdateRequiredAlert shape.
         */
        fun parse(text: String, json: Json): AnGeneratedUpdateRequiredAlert =
            AnGeneratedUpdateRequiredAlert(json.parse(UpdateRequiredAlert.serializer(), text))
    }
}
