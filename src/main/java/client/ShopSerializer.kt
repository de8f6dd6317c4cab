/*
 * Serializes GeneratedShop over a seven-element descriptor. Deserialization collects each element
 * into a nullable local, records which elements were seen in a bit mask, and hands the locals and
 * the mask to GeneratedShop's serialization constructor. The format decides whether all elements
 * are read sequentially or through an indexed loop. Serialization delegates the element writes to
 * GeneratedShop.writeSelf between beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.makeNullable

object ShopSerializer : GeneratedSerializer<GeneratedShop> {

    /**
     * Element order fixes the indices 0 to 6 used by deserialize and childSerializers. The boolean
     * marks an element as optional, so only id and cityId are required.
     */
    override val descriptor: SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedShop", this, 7).apply {
            addElement("id", false)
            addElement("cityId", false)
            addElement("address", true)
            addElement("location", true)
            addElement("phones", true)
            addElement("workTimeId", true)
            addElement("pickupId", true)
        }

    override fun deserialize(decoder: Decoder): GeneratedShop {
        // Bit n of flags, that is 1 shl n, records that element n was read. For example, reading
        // id, location and pickupId gives 1 + 8 + 64 = 73.
        var flags = 0
        var id: String? = null
        var cityId: String? = null
        var address: String? = null
        var location: GeneratedLocation? = null
        var phones: List<ShopPhone>? = null
        var workTimeId: String? = null
        var pickupId: String? = null

        decoder.beginStructure(descriptor).run {
            // When the format decodes sequentially, every element comes once in declared order.
            // Each is therefore read straight away, and flags = Int.MAX_VALUE marks all of them
            // present.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                cityId = decodeStringElement(descriptor, 1)
                address = decodeStringElement(descriptor, 2)
                location = decodeNullableSerializableElement(descriptor, 3, LocationSerializer.nullable)
                phones = decodeSerializableElement(
                    descriptor,
                    4,
                    ArrayListSerializer(ShopPhoneSerializer)
                )
                workTimeId = decodeNullableSerializableElement(descriptor, 5, StringSerializer.nullable)
                pickupId = decodeNullableSerializableElement(descriptor, 6, StringSerializer.nullable)
                // every element has been read in order
                flags = Int.MAX_VALUE
            } else {
                // Otherwise the format reports indices in any order and may skip some. -1 ends the
                // loop, and an unknown index throws UnknownFieldException.
                mainLoop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        // no more elements
                        -1 -> break@mainLoop
                        0 -> {
                            // A repeated string element simply overwrites the earlier value.
                            id = decodeStringElement(descriptor, 0)
                            flags = flags or 1
                        }
                        1 -> {
                            cityId = decodeStringElement(descriptor, 1)
                            flags = flags or 2
                        }
                        2 -> {
                            address = decodeStringElement(descriptor, 2)
                            flags = flags or 4
                        }
                        3 -> {
                            // A second occurrence of location is detected by bit 8 already being
                            // set. It goes through updateNullableSerializableElement with the
                            // earlier value instead of a fresh decode, and elements 5 and 6 follow
                            // the same pattern.
                            location = if ((flags and 8) == 0) {
                                decodeNullableSerializableElement(descriptor, 3, LocationSerializer.nullable)
                            } else updateNullableSerializableElement(descriptor, 3, LocationSerializer.nullable, location)
                            flags = flags or 8
                        }
                        4 -> {
                            val phonesSerializer = ArrayListSerializer(ShopPhoneSerializer)
                            // Bit 16 is set only after phones has been assigned a non-null list,
                            // so phones!! holds on the update path.
                            phones = if ((flags and 16) == 0) {
                                decodeSerializableElement(
                                    descriptor,
                                    4,
                                    phonesSerializer
                                )
                            } else updateSerializableElement(
                                descriptor,
                                4,
                                phonesSerializer,
                                phones!!
                            )
                            flags = flags or 16
                        }
                        5 -> {
                            workTimeId = if ((flags and 32) == 0) {
                                decodeNullableSerializableElement(descriptor, 5, StringSerializer.nullable)
                            } else updateNullableSerializableElement(descriptor, 5, StringSerializer.nullable, workTimeId)
                            flags = flags or 32
                        }
                        6 -> {
                            pickupId = if ((flags and 64) == 0) {
                                decodeNullableSerializableElement(descriptor, 6, StringSerializer.nullable)
                            } else updateNullableSerializableElement(descriptor, 6, StringSerializer.nullable, pickupId)
                            flags = flags or 64
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        // The final null is the SerializationConstructorMarker argument of GeneratedShop's
        // serialization constructor.
        return GeneratedShop(flags, id, cityId, address, location, phones, workTimeId, pickupId, null)
    }

    override fun serialize(encoder: Encoder, value: GeneratedShop) {
        val output = encoder.beginStructure(descriptor)
        GeneratedShop.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Serializers are listed in descriptor order. location, workTimeId and pickupId are nullable,
     * while the optional address is decoded as a plain string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        makeNullable(LocationSerializer),
        ArrayListSerializer(ShopPhoneSerializer),
        makeNullable(StringSerializer),
        makeNullable(StringSerializer)
    )
}
