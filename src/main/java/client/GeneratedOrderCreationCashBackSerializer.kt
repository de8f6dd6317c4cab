/*
 * Converts GeneratedOrderCreationCashBack to and from an encoder's element stream, using a
 * four-element descriptor built once in init. deserialize reads elements in whatever order the
 * decoder reports them, or reads all four in index order when the decoder says it is sequential.
 * It then passes the values and a bitmask of the fields it saw to the class's constructor that
 * takes the mask first. serialize hands element writing to the class's companion write, between
 * beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.makeNullable

public object GeneratedOrderCreationCashBackSerializer : GeneratedSerializer<GeneratedOrderCreationCashBack> {
    override val descriptor: SerialDescriptor
    init {
        // The count of 4 must agree with the addElement calls below; each call takes the next
        // element index.
        val serialDesc = PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationCashBack", this, 4)
        serialDesc.addElement("dividerAfter", false)
        serialDesc.addElement("weight", false)
        // Only text is added as optional; the other three are added as required.
        serialDesc.addElement("text", true)
        serialDesc.addElement("percent", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): GeneratedOrderCreationCashBack {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Each bit of i marks a field that was read
        var i = 0
        // These are placeholder values; the mask, not these values, tells the constructor which
        // fields were present.
        var dividerAfter: kotlin.Boolean = false
        var weight: kotlin.Long = 0L
        var text: kotlin.String? = null
        var percent: kotlin.Double = 0.0
        // When decodeSequentially returns true, the decoder skips index lookups and elements 0 to
        // 3 are read in order.
        if (!input.decodeSequentially()) {
            loop@while (true) {
                // An index of -1 ends the structure; any index other than 0 to 3 throws
                // UnknownFieldException.
                when (val idx = input.decodeElementIndex(serialDesc)) {
                    (-1) -> break@loop
                    0 -> {
                        dividerAfter = input.decodeBooleanElement(serialDesc, 0)
                        i = i or 0b1
                    }
                    1 -> {
                        weight = input.decodeLongElement(serialDesc, 1)
                        i = i or 0b10
                    }
                    2 -> {
                        // If text was already read once, its earlier value is passed to
                        // updateNullableSerializableElement; otherwise the element is decoded
                        // fresh.
                        text = (if ((i and 0b100) != 0) input.updateNullableSerializableElement(serialDesc,
                                2, StringSerializer.nullable, text) else input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.nullable))
                        i = i or 0b100
                    }
                    3 -> {
                        percent = input.decodeDoubleElement(serialDesc, 3)
                        i = i or 0b1000
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        } else {
            dividerAfter = input.decodeBooleanElement(serialDesc, 0)
            weight = input.decodeLongElement(serialDesc, 1)
            text = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.nullable)
            percent = input.decodeDoubleElement(serialDesc, 3)
            // Setting every bit marks all fields as read, because the sequential path always reads
            // all four.
            i = Int.MAX_VALUE
        }
        input.endStructure(serialDesc)
        // The trailing null fills the constructor's marker parameter.
        return GeneratedOrderCreationCashBack(i, dividerAfter, weight, text, percent, null)
    }
    override fun serialize(encoder: Encoder, `value`: GeneratedOrderCreationCashBack) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // write must emit elements with the same indices that this descriptor defines.
        GeneratedOrderCreationCashBack.write(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
    /**
     * Entries follow element indices 0 to 3. Only the String entry is nullable, matching the one
     * nullable field.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        LongSerializer,
        makeNullable(StringSerializer),
        DoubleSerializer
    )
}
