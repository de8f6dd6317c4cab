/*
 * Reads and writes GeneratedRemainsInShop as three elements: the shop, an optional nullable price
 * and a required long quantity. deserialize gathers the values into locals and builds a bit mask
 * of the elements it saw, and that mask goes with the values to the class's constructor. serialize
 * delegates element output to the class's `write$Self` between beginStructure and endStructure.
 * Indexes 0, 1 and 2 denote shop, priceInShop and quantity throughout the object.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GeneratedRemainsInShopSerializer : GeneratedSerializer<GeneratedRemainsInShop> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "client.GeneratedRemainsInShop", this, 3
    ).apply {
        addElement("shop", false)
        addElement("priceInShop", true)
        addElement("quantity", false)
    }

    override fun deserialize(decoder: Decoder): GeneratedRemainsInShop {
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the elements read so far, handed to the serialization constructor
        var seenToken: Int = 0b0
        var local0: GeneratedShop? = null
        var local1: Double? = null
        // quantity is a primitive long, so it starts at 0L and keeps that value when the element
        // is absent; bit 0b100 tells the constructor whether it was actually read.
        var local2: Long = 0L
        // Sequential decoding reads each element once in order and marks every bit as seen.
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(descriptor, 0, ShopSerializer)
            local1 = input.decodeNullableSerializableElement(descriptor, 1, Double.serializer().nullable)
            local2 = input.decodeLongElement(descriptor, 2)
            seenToken = Int.MAX_VALUE
        } else {
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        // A repeated shop element is passed with its earlier value to update; the
                        // !! is reached only after a non-null decode has set bit 0.
                        local0 = if ((seenToken and 0b1) == 0) {
                            input.decodeSerializableElement(descriptor, 0, ShopSerializer)
                        } else {
                            input.updateSerializableElement(descriptor, 0, ShopSerializer, local0!!)
                        }
                        seenToken = seenToken or 0b1
                    }
                    1 -> {
                        local1 = if ((seenToken and 0b10) == 0) {
                            input.decodeNullableSerializableElement(descriptor, 1, Double.serializer().nullable)
                        } else {
                            input.updateNullableSerializableElement(descriptor, 1, Double.serializer().nullable, local1)
                        }
                        seenToken = seenToken or 0b10
                    }
                    2 -> {
                        // A repeated quantity simply replaces the previous number.
                        local2 = input.decodeLongElement(descriptor, 2)
                        seenToken = seenToken or 0b100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Example: input with only shop and quantity gives mask 0b101 = 5, which leaves local1
        // null with its bit clear.
        return GeneratedRemainsInShop(seenToken, local0, local1, local2, null)
    }

    override fun serialize(encoder: Encoder, value: GeneratedRemainsInShop) {
        val output = encoder.beginStructure(descriptor)
        GeneratedRemainsInShop.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        ShopSerializer,
        Double.serializer().nullable,
        Long.serializer()
    )
}
