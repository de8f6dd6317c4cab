package ru.syneren.eshop.ui.shoppingCart

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PrimitiveDescriptor
import kotlinx.serialization.PrimitiveKind
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonInput
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonOutput

/**
 * The serializer of a screen's Args (kept as JSON in the fragment's arguments), written by hand as
 * no serialization plugin generates Args.serializer(): each Args says how it becomes a JSON object
 * and back.
 */
class ArgsSerializer<T>(
    name: String,
    private val toJson: Json.(T) -> JsonObject,
    private val fromJson: Json.(JsonObject) -> T
) : KSerializer<T> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor(name, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) {
        val output = encoder as JsonOutput
        output.encodeJson(toJson.invoke(output.json, value))
    }

    override fun deserialize(decoder: Decoder): T {
        val input = decoder as JsonInput
        return fromJson.invoke(input.json, input.decodeJson() as JsonObject)
    }
}
