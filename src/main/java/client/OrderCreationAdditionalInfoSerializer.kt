/*
 * Converts OrderCreationAdditionalInfo to and from its serialized form: title and desc strings, a
 * comment handled by OrderCreationOptionalFieldSerializer, a dividerAfter flag and a weight.
 * Encoding opens a structure and delegates the fields to OrderCreationAdditionalInfo.writeSelf.
 * Decoding reads the five elements in order when sequential decoding is allowed. Otherwise it
 * loops over indexes until READ_DONE, records each element found in a bit mask, and then rejects
 * input that lacks any required element.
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
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OrderCreationAdditionalInfoSerializer : GeneratedSerializer<OrderCreationAdditionalInfo> {
    /**
     * Only title and desc are optional, while comment, dividerAfter and weight are required, and
     * the mask checks after the loop enforce that.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationAdditionalInfo", this, 5).apply {
        addElement("title", true)
        addElement("desc", true)
        addElement("comment", false)
        addElement("dividerAfter", false)
        addElement("weight", false)
    }

    override fun serialize(encoder: Encoder, value: OrderCreationAdditionalInfo) {
        encoder.beginStructure(descriptor).run {
            OrderCreationAdditionalInfo.writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): OrderCreationAdditionalInfo = decoder.beginStructure(descriptor).run  {
        // Bit values 1, 2, 4, 8 and 16 stand for indexes 0 to 4; for example, reading title,
        // comment, dividerAfter and weight gives 1 + 4 + 8 + 16 = 29, which passes every required
        // check.
        var seenFields = 0
        // title and desc keep these empty strings when the input leaves them out.
        var title = ""
        var desc = ""
        var comment: OrderCreationOptionalField? = null
        var dividerAfter: Boolean = false
        var weight: Long = 0L
        // The sequential branch performs no mask checks, because it decodes all five elements
        // unconditionally.
        if (decodeSequentially()) {
            title = decodeStringElement(descriptor, 0)
            desc = decodeStringElement(descriptor, 1)
            comment = decodeSerializableElement(descriptor, 2, OrderCreationOptionalFieldSerializer)
            dividerAfter = decodeBooleanElement(descriptor, 3)
            weight = decodeLongElement(descriptor, 4)
        } else {
            while (true) when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.READ_DONE -> break
                0 -> {
                    title = decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    desc = decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    // a comment met a second time updates the one read before
                    comment = if ((seenFields and 4) != 0) updateSerializableElement(descriptor, 2, OrderCreationOptionalFieldSerializer, comment!!) else decodeSerializableElement(descriptor, 2, OrderCreationOptionalFieldSerializer)
                    seenFields = seenFields or 4
                }
                3 -> {
                    dividerAfter = decodeBooleanElement(descriptor, 3)
                    seenFields = seenFields or 8
                }
                4 -> {
                    weight = decodeLongElement(descriptor, 4)
                    seenFields = seenFields or 16
                }
                else -> throw UnknownFieldException(index)
            }
            // Each check tests one required bit; a mask of 3, meaning only title and desc were
            // read, fails here and names comment as missing.
            if ((seenFields and 4) == 0) throw MissingFieldException("comment")
            if ((seenFields and 8) == 0) throw MissingFieldException("dividerAfter")
            if ((seenFields and 16) == 0) throw MissingFieldException("weight")
        }
        endStructure(descriptor)
        // Every required field has been read by this point, so comment is not null.
        OrderCreationAdditionalInfo(
            title,
            desc,
            comment!!,
            dividerAfter,
            weight,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        OrderCreationOptionalFieldSerializer,
        Boolean.serializer(),
        Long.serializer(),
    )
}
