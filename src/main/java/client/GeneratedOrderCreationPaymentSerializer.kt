/*
 * Converts GeneratedOrderCreationPayment to and from an encoder's element stream, using a
 * two-element descriptor: a list of PaymentMethod values and a nullable no-action method. Both
 * elements are added as optional. deserialize collects whichever elements the decoder yields,
 * records each one in a bitmask, and passes that mask with the values to the class's constructor.
 * serialize hands element writing to the class's companion write.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.makeNullable

public object GeneratedOrderCreationPaymentSerializer : GeneratedSerializer<GeneratedOrderCreationPayment> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationPayment", this, 2)
        // Index 0 is explicitMethods and index 1 is defaultNoActionMethod; childSerializers and
        // deserialize depend on this order.
        serialDesc.addElement("explicitMethods", true)
        serialDesc.addElement("defaultNoActionMethod", true)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): GeneratedOrderCreationPayment {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Each bit of i marks a field that was read
        var i = 0
        var explicitMethods: kotlin.collections.List<PaymentMethod>? = null
        var defaultNoActionMethod: NoActionPaymentMethod? = null
        if (!input.decodeSequentially()) {
            loop@while (true) {
                when (val idx = input.decodeElementIndex(serialDesc)) {
                    (-1) -> break@loop
                    0 -> {
                        // Bit 0b1 is set only after explicitMethods has received a non-null list
                        // from decodeSerializableElement, so the !! holds. A repeated element is
                        // passed to updateSerializableElement together with that earlier list.
                        explicitMethods = (if ((i and 0b1) != 0) input.updateSerializableElement(serialDesc,
                                0, ArrayListSerializer(PaymentMethodSerializer), explicitMethods!!)
                            else input.decodeSerializableElement(serialDesc, 0, ArrayListSerializer(PaymentMethodSerializer)))
                        i = i or 0b1
                    }
                    1 -> {
                        // defaultNoActionMethod is nullable, so unlike element 0 its earlier value
                        // is passed without !! and may be null.
                        defaultNoActionMethod = (if ((i and 0b10) != 0) input.updateNullableSerializableElement(serialDesc,
                                1, GeneratedNoActionPaymentMethod.nullable, defaultNoActionMethod)
                            else input.decodeNullableSerializableElement(serialDesc, 1, GeneratedNoActionPaymentMethod.nullable))
                        i = i or 0b10
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        } else {
            // The sequential path uses the same serializers as the loop: the list is decoded as
            // non-null and the method as nullable.
            explicitMethods = input.decodeSerializableElement(serialDesc, 0, ArrayListSerializer(PaymentMethodSerializer))
            defaultNoActionMethod = input.decodeNullableSerializableElement(serialDesc, 1, GeneratedNoActionPaymentMethod.nullable)
            // Every bit is set here: both elements count as read.
            i = Int.MAX_VALUE
        }
        input.endStructure(serialDesc)
        // A field whose bit is clear is passed as null; what happens then is decided by the
        // constructor.
        return GeneratedOrderCreationPayment(i, explicitMethods, defaultNoActionMethod, null)
    }
    override fun serialize(encoder: Encoder, `value`: GeneratedOrderCreationPayment) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        GeneratedOrderCreationPayment.write(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
    /**
     * Entry 1 is wrapped in makeNullable and entry 0 is not, matching the nullable and non-null
     * decodes above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ArrayListSerializer(PaymentMethodSerializer),
        makeNullable(GeneratedNoActionPaymentMethod)
    )
}
