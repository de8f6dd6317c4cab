/*
 * Reads and writes GeneratedPickupPointsGroup as three elements: a required id, an optional title
 * and an optional list of PickupPoint. Decoding reads in fixed order when the decoder allows
 * sequential reading, and otherwise loops over element indexes until READ_DONE. Title or points
 * that were not read are taken from a group built with only the id, so the class defaults apply.
 * Encoding builds the same kind of default group and leaves out a title or list equal to it unless
 * the encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object PickupPointsGroupSerializer : GeneratedSerializer<GeneratedPickupPointsGroup> {
    /**
     * The second argument of addElement marks title and points optional; id is not.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedPickupPointsGroup", this, 3).apply {
            addElement("id", false)
            addElement("title", true)
            addElement("points", true)
        }

    override fun deserialize(decoder: Decoder): GeneratedPickupPointsGroup {
        val input = decoder.beginStructure(descriptor)
        var id: String? = null
        var title: String? = null
        var points: List<PickupPoint>? = null
        // Sequential mode reads all three elements, the optional ones too.
        if (input.decodeSequentially()) {
            id = input.decodeStringElement(descriptor, 0)
            title = input.decodeStringElement(descriptor, 1)
            points = input.decodeSerializableElement(descriptor, 2, ListSerializer(PickupPointSerializer))
        } else {
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> id = input.decodeStringElement(descriptor, 0)
                    // A repeated title simply overwrites the earlier value.
                    1 -> title = input.decodeStringElement(descriptor, 1)
                    2 -> {
                        // A repeated element updates the value read before
                        val old = points
                        points = if (old != null) {
                            input.updateSerializableElement(descriptor, 2, ListSerializer(PickupPointSerializer), old)
                        } else {
                            input.decodeSerializableElement(descriptor, 2, ListSerializer(PickupPointSerializer))
                        }
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Optional elements that were not read keep the class defaults
        val group = GeneratedPickupPointsGroup(id ?: throw MissingFieldException("id"))
        // For input holding only id, title and points come out as the defaults of the one-argument
        // constructor.
        return group.copy(
            title = title ?: group.title,
            points = points ?: group.points
        )
    }

    override fun serialize(encoder: Encoder, value: GeneratedPickupPointsGroup) {
        val output = encoder.beginStructure(descriptor)
        // A group with the same id supplies the defaults to compare against, so changing the class
        // defaults changes what gets omitted.
        val defaults = GeneratedPickupPointsGroup(value.id)
        output.encodeStringElement(descriptor, 0, value.id)
        // With defaults not requested, a title equal to the default title is not written at all.
        if (value.title != defaults.title || output.shouldEncodeElementDefault(descriptor, 1)) {
            output.encodeStringElement(descriptor, 1, value.title)
        }
        // Lists compare element by element, so an equal list counts as default even when it is
        // another instance.
        if (value.points != defaults.points || output.shouldEncodeElementDefault(descriptor, 2)) {
            output.encodeSerializableElement(descriptor, 2, ListSerializer(PickupPointSerializer), value.points)
        }
        output.endStructure(descriptor)
    }

    /**
     * Order matches element indexes 0 to 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), ListSerializer(PickupPointSerializer))
}
