/*
 * Converts a DiscountProduct to and from kotlinx.serialization formats as two required elements,
 * id (a string) and quantity (a long). deserialize collects values into local variables and sets
 * bit 0 or bit 1 of seen1 as each one arrives. After endStructure it throws MissingFieldException
 * for any element that is absent. serialize always writes both elements. Element indices 0 and 1
 * are shared by the descriptor, both directions and childSerializers, so reordering one means
 * reordering all.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DiscountProductSerializer: GeneratedSerializer<client.DiscountProduct> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.DiscountProduct", this, 2).apply {
        addElement("id", false)
        addElement("quantity", false)
    }

    override fun deserialize(decoder: Decoder): client.DiscountProduct {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        var inputId: String? = null
        // 0L is only a placeholder; input that never supplies quantity is rejected by the seen1
        // check, so this value is never returned without being read.
        var inputQuantity: Long = 0L
        var seen1: Int = 0
        if(!compositeDecoder.decodeSequentially()) loop@ while(true) {
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                CompositeDecoder.READ_DONE -> {
                    break@loop
                }
                0 -> {
                    // A repeated id overwrites the earlier value; both branches decode the same
                    // way, and only the first one sets the bit.
                    if((seen1 and 0x1) != 0) {
                        inputId = compositeDecoder.decodeStringElement(serialDesc, 0)
                    } else {
                        inputId = compositeDecoder.decodeStringElement(serialDesc, 0)
                        seen1 = seen1 or 0x1}
                }
                1 -> {
                    if((seen1 and 0x2) != 0) {
                        inputQuantity = compositeDecoder.decodeLongElement(serialDesc, 1)
                    } else {
                        inputQuantity = compositeDecoder.decodeLongElement(serialDesc, 1)
                        seen1 = seen1 or 0x2}
                }
                else -> throw UnknownFieldException(index)
            }
        } else {
            inputId = compositeDecoder.decodeStringElement(serialDesc, 0)
            inputQuantity = compositeDecoder.decodeLongElement(serialDesc, 1)
            // Setting every bit lets sequential input pass the missing-field checks, since both
            // elements were just read in order.
            seen1 = 0x7fffffff}
        compositeDecoder.endStructure(serialDesc)
        // Example: input holding only id leaves seen1 = 1, so the id check passes and the quantity
        // check throws, even though 0L sits in the variable.
        if((seen1 and 0x1) == 0) throw MissingFieldException("id")
        if((seen1 and 0x2) == 0) throw MissingFieldException("quantity")
        return DiscountProduct(
            inputId!!,
            inputQuantity
        )
    }

    override fun serialize(encoder: Encoder, value: DiscountProduct) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        with(value) {
            compositeEncoder.encodeStringElement(serialDesc, 0,id)
            compositeEncoder.encodeLongElement(serialDesc, 1,quantity)
        }
        compositeEncoder.endStructure(serialDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer, LongSerializer)
    }
}
