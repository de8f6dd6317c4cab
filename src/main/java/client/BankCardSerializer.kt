/*
 * Converts GeneratedBankCard to and from a structure of three string elements with the
 * kotlinx.serialization plugin-style serializer API. deserialize reads the elements either in one
 * fixed sequence or index by index, and records in a bitmask which ones arrived. It then passes
 * that mask and the raw values to GeneratedBankCard's mask constructor. serialize opens a
 * structure, lets GeneratedBankCard.write emit the fields, and then closes it.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException

object BankCardSerializer : kotlinx.serialization.internal.GeneratedSerializer<GeneratedBankCard> {
    /**
     * Element order fixes the indices 0, 1 and 2 that both directions use. The second argument
     * marks optionality: id is required, and iconUrl and title may be absent.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedBankCard", this, 3).apply {
        addElement("id", false)
        addElement("iconUrl", true)
        addElement("title", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer)

    override fun deserialize(decoder: Decoder): GeneratedBankCard {
        val _desc = descriptor
        var _bitMask0: Int = 0
        var id: String? = null
        var iconUrl: String? = null
        var title: String? = null
        val _input = decoder.beginStructure(_desc)
        if (_input.decodeSequentially()) {
            id = _input.decodeStringElement(_desc, 0)
            iconUrl = _input.decodeStringElement(_desc, 1)
            title = _input.decodeStringElement(_desc, 2)
            // Sequential mode reads every element, so all bits are set and the constructor treats
            // each field as present.
            _bitMask0 = Int.MAX_VALUE
        }
        else {
            loop@ while (true) {
                // A return of -1 ends the structure. Any index outside 0 to 2 throws
                // UnknownFieldException.
                val _index = _input.decodeElementIndex(_desc)
                when (_index) {
                    -1 -> break@loop
                    0 -> {
                        id = _input.decodeStringElement(_desc, 0)
                        // Each index sets bit 1 shl index. For example, decoding only id and title
                        // gives 1 or 4 = 5.
                        _bitMask0 = _bitMask0 or 1
                    }
                    1 -> {
                        iconUrl = _input.decodeStringElement(_desc, 1)
                        _bitMask0 = _bitMask0 or 2
                    }
                    2 -> {
                        title = _input.decodeStringElement(_desc, 2)
                        _bitMask0 = _bitMask0 or 4
                    }
                    else -> throw UnknownFieldException(_index)
                }
            }
        }
        _input.endStructure(_desc)
        // The trailing null is the serialization constructor marker argument.
        return GeneratedBankCard(_bitMask0, id, iconUrl, title, null)
    }

    override fun serialize(encoder: Encoder, value: GeneratedBankCard) {
        val _desc = descriptor
        val _output = encoder.beginStructure(_desc)
        GeneratedBankCard.write(value, _output, _desc)
        _output.endStructure(_desc)
    }

}
