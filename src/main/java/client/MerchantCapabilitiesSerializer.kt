/*
 * Reads and writes ApplePayMerchantCapabilities as a structure of two nullable Boolean elements,
 * capability3DS at index 0 and capabilityEMV at index 1. deserialize tracks each element it reads
 * as a bit in a seen mask and hands the mask and both values to the ApplePayMerchantCapabilities
 * constructor. serialize opens a structure with the same descriptor and leaves element writing to
 * ApplePayMerchantCapabilities.write, so both directions share one index layout.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.makeNullable

object MerchantCapabilitiesSerializer: GeneratedSerializer<ApplePayMerchantCapabilities> {
    /**
     * Both elements are added as optional, so either may be absent. Their order fixes indexes 0
     * and 1, which the deserialize branches and the write call rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedPaymentApplePay_merchantCapabilities", this, 2).apply {
        addElement("capability3DS",true)
        addElement("capabilityEMV",true)
    }

    /**
     * Each element is a nullable Boolean, so an explicit null is accepted as well as a missing
     * key.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(makeNullable(BooleanSerializer), makeNullable(BooleanSerializer))

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ApplePayMerchantCapabilities {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var capability3Ds: Boolean? = null
        var capabilityEmv: Boolean? = null
        // Bit i is set once element i has been read
        var seen = 0


        // When the decoder promises elements in index order, both are read directly. seen is then
        // set to Int.MAX_VALUE so every bit reads as present.
        if (compositeDecoder.decodeSequentially()) {
            capability3Ds = compositeDecoder.decodeNullableSerializableElement(descriptor,0, BooleanSerializer as DeserializationStrategy<Boolean?>)
            capabilityEmv = compositeDecoder.decodeNullableSerializableElement(descriptor,1, BooleanSerializer as DeserializationStrategy<Boolean?>)
            seen = Int.MAX_VALUE
        } else {
            loop@ while (true) {
                // Otherwise the decoder names each element as it arrives, in any order, until
                // READ_DONE. An index outside 0 and 1 throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        // A repeated capability3DS key goes through the update call with the
                        // earlier value instead of a fresh decode. The capabilityEMV branch does
                        // the same with bit 2.
                        capability3Ds = if ((seen and 1) != 0) {
                            compositeDecoder.updateNullableSerializableElement(descriptor,0, BooleanSerializer as DeserializationStrategy<Boolean?>, capability3Ds)
                        } else {
                            compositeDecoder.decodeNullableSerializableElement(descriptor,0, BooleanSerializer as DeserializationStrategy<Boolean?>)
                        }
                        seen = seen or 1
                    }
                    1 -> {
                        capabilityEmv = if ((seen and 2) != 0) {
                            compositeDecoder.updateNullableSerializableElement(descriptor,1, BooleanSerializer as DeserializationStrategy<Boolean?>, capabilityEmv)
                        } else {
                            compositeDecoder.decodeNullableSerializableElement(descriptor,1, BooleanSerializer as DeserializationStrategy<Boolean?>)
                        }
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For input holding only capabilityEMV set to true, the loop sets just bit 2. So seen is
        // 2, capability3Ds stays null, and null is passed for the serialization marker.
        return ApplePayMerchantCapabilities(seen, capability3Ds, capabilityEmv, null)
    }




    /**
     * Element writing is left to the companion write method, framed by beginStructure and
     * endStructure on this same descriptor.
     */
    override fun serialize(encoder: Encoder, value: ApplePayMerchantCapabilities) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        ApplePayMerchantCapabilities.write(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
