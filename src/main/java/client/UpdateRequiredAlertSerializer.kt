/*
 * Converts an UpdateRequiredAlert to and from kotlinx.serialization formats as three elements:
 * optional title and subtitle strings and a required button handled by
 * GeneratedUpdateRequiredAlertButtonSerializer. deserialize walks the decoder's indices and
 * records each arrival in a bit of seen1 (0x1, 0x2, 0x4). It throws MissingFieldException when the
 * button is absent and replaces a missing title or subtitle with an empty string. serialize writes
 * the button every time, and each string only when it is non-empty or the encoder asks for
 * defaults. Indices 0 to 2 are shared by the descriptor, both directions and childSerializers.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GeneratedUpdateRequiredAlertSerializer: GeneratedSerializer<client.UpdateRequiredAlert> {
    /**
     * Each addElement flag says whether that element may be left out: title and subtitle may,
     * button may not.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedUpdateRequiredAlert", this, 3).apply {
        addElement("title", true)
        addElement("subtitle", true)
        addElement("button", false)
    }

    override fun deserialize(decoder: Decoder): client.UpdateRequiredAlert {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        var inputTitle: String? = null
        var inputSubtitle: String? = null
        var inputButton: client.UpdateRequiredAlertButton? = null
        var seen1: Int = 0
        // In non-sequential mode indices can arrive in any order and more than once, and an index
        // above 2 throws UnknownFieldException.
        if(!compositeDecoder.decodeSequentially()) loop@ while(true) {
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                CompositeDecoder.READ_DONE -> {
                    break@loop
                }
                0 -> {
                    if((seen1 and 0x1) != 0) {
                        // A repeated title overwrites the earlier one; only the first occurrence
                        // sets the bit.
                        inputTitle = compositeDecoder.decodeStringElement(serialDesc, 0)
                    } else {
                        inputTitle = compositeDecoder.decodeStringElement(serialDesc, 0)
                        seen1 = seen1 or 0x1}
                }
                1 -> {
                    if((seen1 and 0x2) != 0) {
                        inputSubtitle = compositeDecoder.decodeStringElement(serialDesc, 1)
                    } else {
                        inputSubtitle = compositeDecoder.decodeStringElement(serialDesc, 1)
                        seen1 = seen1 or 0x2}
                }
                2 -> {
                    if((seen1 and 0x4) != 0) {
                        // A second button element is given the button already decoded, so
                        // updateSerializableElement can build on it instead of starting from
                        // nothing.
                        inputButton = compositeDecoder.updateSerializableElement(serialDesc, 2, GeneratedUpdateRequiredAlertButtonSerializer, inputButton!!)
                    } else {
                        inputButton = compositeDecoder.decodeSerializableElement(serialDesc, 2, GeneratedUpdateRequiredAlertButtonSerializer)
                        seen1 = seen1 or 0x4
                    }
                }
                else -> throw UnknownFieldException(index)
            }
        } else {
            inputTitle = compositeDecoder.decodeStringElement(serialDesc, 0)
            inputSubtitle = compositeDecoder.decodeStringElement(serialDesc, 1)
            inputButton = compositeDecoder.decodeSerializableElement(serialDesc, 2, GeneratedUpdateRequiredAlertButtonSerializer)
            // Every bit is set because the sequential branch has just read all three elements.
            seen1 = 0x7fffffff}
        compositeDecoder.endStructure(serialDesc)
        // Only the button is required; title and subtitle fall back to "" below.
        if((seen1 and 0x4) == 0) throw MissingFieldException("button")
        // Optional elements that were not read take their default values.
        return UpdateRequiredAlert(
            if((seen1 and 0x1) != 0) inputTitle!! else "",
            if((seen1 and 0x2) != 0) inputSubtitle!! else "",
            inputButton!!
        )
    }

    override fun serialize(encoder: Encoder, value: UpdateRequiredAlert) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        with(value) {
            // Example: title "" and subtitle "Later" write only subtitle and button under default
            // settings; decoding that back sets seen1 = 0x2 or 0x4 = 0x6 and restores title as "".
            if((!title.isEmpty()) || compositeEncoder.shouldEncodeElementDefault(serialDesc, 0)) compositeEncoder.encodeStringElement(serialDesc, 0,title)
            if((!subtitle.isEmpty()) || compositeEncoder.shouldEncodeElementDefault(serialDesc, 1)) compositeEncoder.encodeStringElement(serialDesc, 1,subtitle)
            compositeEncoder.encodeSerializableElement(serialDesc, 2, GeneratedUpdateRequiredAlertButtonSerializer, button)
        }
        compositeEncoder.endStructure(serialDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer, StringSerializer, GeneratedUpdateRequiredAlertButtonSerializer)
    }
}
