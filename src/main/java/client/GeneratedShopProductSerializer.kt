/*
 * Reads and writes GeneratedShopProduct as five elements: a product preview, the user price, a
 * nullable shop price, a nullable available quantity and the user quantity. deserialize gathers
 * the elements into locals, tracks which ones arrived in a bit mask and passes everything, mask
 * first, to the product's serializer constructor in element order. serialize brackets writeSelf
 * with beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GeneratedShopProductSerializer: GeneratedSerializer<GeneratedShopProduct> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "client.GeneratedShopProduct", this, 5
    ).apply {
        addElement("productPreview", false)
        addElement("userPrice", false)
        // shopPrice and availableQuantity are the only optional elements; the other three are
        // marked required.
        addElement("shopPrice", true)
        addElement("availableQuantity", true)
        addElement("userQuantity", false)
    }

    override fun deserialize(decoder: Decoder): GeneratedShopProduct {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // The nullable element readers get the plain serializers; the decoder itself handles the null mark
        @Suppress("UNCHECKED_CAST")
        val doubleSerializer = Double.serializer() as DeserializationStrategy<Double?>
        @Suppress("UNCHECKED_CAST")
        val longSerializer = Long.serializer() as DeserializationStrategy<Long?>
        var productPreview: GeneratedProductPreview?
        var shopPrice: Double?
        var availableQuantity: Long?
        var userQuantity: Long
        var userPrice: Double
        // One bit per element that has been read
        var seen: Int
        // Without sequential decoding, elements may come in any order or repeat; values left
        // unread keep 0 or null and their mask bit stays clear, so input with only productPreview
        // and userPrice ends with seen = 3.
        if (!input.decodeSequentially()) {
            productPreview = null
            userQuantity = 0L
            userPrice = 0.0
            seen = 0
            shopPrice = null
            availableQuantity = null
            loop@ while (true) {
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        // A repeated productPreview is merged into the earlier one through
                        // updateSerializableElement; the bit test guarantees the cast target was
                        // already assigned.
                        productPreview = if ((seen and 1) != 0) {
                            input.updateSerializableElement(desc, 0, GeneratedProductPreviewSerializer, productPreview as GeneratedProductPreview)
                        } else {
                            input.decodeSerializableElement(desc, 0, GeneratedProductPreviewSerializer)
                        }
                        seen = seen or 1
                    }
                    1 -> {
                        // A repeated primitive element simply overwrites the earlier value.
                        userPrice = input.decodeDoubleElement(desc, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // Nullable elements follow the same first-read or update choice, keyed on
                        // bit 4 here and bit 8 for availableQuantity.
                        shopPrice = if ((seen and 4) != 0) {
                            input.updateNullableSerializableElement(desc, 2, doubleSerializer, shopPrice)
                        } else {
                            input.decodeNullableSerializableElement(desc, 2, doubleSerializer)
                        }
                        seen = seen or 4
                    }
                    3 -> {
                        availableQuantity = if ((seen and 8) != 0) {
                            input.updateNullableSerializableElement(desc, 3, longSerializer, availableQuantity)
                        } else {
                            input.decodeNullableSerializableElement(desc, 3, longSerializer)
                        }
                        seen = seen or 8
                    }
                    4 -> {
                        // Bit 0x10 (16) records element 4, the fifth element.
                        userQuantity = input.decodeLongElement(desc, 4)
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            // Sequential decoders supply all five elements in descriptor order, so they are read
            // straight through.
            productPreview = input.decodeSerializableElement(desc, 0, GeneratedProductPreviewSerializer)
            userPrice = input.decodeDoubleElement(desc, 1)
            shopPrice = input.decodeNullableSerializableElement(desc, 2, doubleSerializer)
            availableQuantity = input.decodeNullableSerializableElement(desc, 3, longSerializer)
            userQuantity = input.decodeLongElement(desc, 4)
            // Every bit is set, marking all elements as present.
            seen = Int.MAX_VALUE
        }
        input.endStructure(desc)
        // Arguments after the mask follow element index order.
        return GeneratedShopProduct(seen, productPreview, userPrice, shopPrice, availableQuantity, userQuantity, null)
    }

    override fun serialize(encoder: Encoder, value: GeneratedShopProduct) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        GeneratedShopProduct.writeSelf(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * Entries follow descriptor indices, with nullable wrappers at indices 2 and 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        GeneratedProductPreviewSerializer,
        Double.serializer(),
        Double.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer()
    )
}
