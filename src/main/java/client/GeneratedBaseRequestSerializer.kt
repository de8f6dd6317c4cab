/*
 * Converts GeneratedBaseRequest to and from kotlinx.serialization with two optional, nullable Long
 * elements: apiVersion at index 0 and apiVersionMinor at index 1. deserialize reads the elements
 * in one of two ways. If the decoder says it decodes sequentially, it reads both in order.
 * Otherwise it loops over element indexes and records each element seen as a bit in local_flags.
 * The mask and both values then go to a GeneratedBaseRequest constructor. serialize opens the
 * structure, leaves the field writing to GeneratedBaseRequest.write and closes it again.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable

object GeneratedBaseRequestSerializer : kotlinx.serialization.internal.GeneratedSerializer<GeneratedBaseRequest> {

    /**
     * Passing true marks each element optional, so input may leave either one out; the element
     * order here must match the indexes used in deserialize and in childSerializers.
     */
    override val descriptor: kotlinx.serialization.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedBaseRequest", GeneratedBaseRequestSerializer, 2).apply {
            addElement("apiVersion", true)
            addElement("apiVersionMinor", true)
          }

    
    override fun patch(decoder: kotlinx.serialization.Decoder, old: GeneratedBaseRequest): GeneratedBaseRequest = super.patch(decoder, old)

    override fun deserialize(decoder: kotlinx.serialization.Decoder): GeneratedBaseRequest  {
        // Bit 0 records apiVersion and bit 1 apiVersionMinor; for input holding only
        // apiVersionMinor the loop ends with local_flags equal to 2.
        var local_flags : kotlin.Int
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        
        var local_apiVersion:Long? = null; var local_apiVersionMinor:Long? = null
            // Without sequential decoding, elements may arrive in any order, repeated or missing,
            // so their indexes are read one at a time until the end marker.
            if (!dec.decodeSequentially()){
              local_flags = 0
                
                
                
                while(true) {
                    val i = dec.decodeElementIndex(desc)
                    // -1 marks the end of the structure
                    if(i == -1) break
                    
                    when (i){
			
            // an element read a second time is merged into the value read before
            0 -> {
            local_apiVersion    = if ((local_flags and 1) != 0) dec.updateNullableSerializableElement(desc, 0, kotlinx.serialization.internal.LongSerializer.nullable, local_apiVersion) else dec.decodeNullableSerializableElement(desc, 0, kotlinx.serialization.internal.LongSerializer.nullable)
            
            local_flags = local_flags or 1
			
            }
            1 -> {
            local_apiVersionMinor    = if ((local_flags and 2) != 0) dec.updateNullableSerializableElement(desc, 1, kotlinx.serialization.internal.LongSerializer.nullable, local_apiVersionMinor) else dec.decodeNullableSerializableElement(desc, 1, kotlinx.serialization.internal.LongSerializer.nullable)
            
            local_flags = local_flags or 2
			
            }

                        else -> throw kotlinx.serialization.UnknownFieldException(i)
                    }
                }
              } else {
                // Sequential decoding reads every element, so all low bits are set to report both
                // elements as present.
                local_flags = Integer.MAX_VALUE
                
                local_apiVersion    = dec.decodeNullableSerializableElement(desc, 0, kotlinx.serialization.internal.LongSerializer.nullable)
                local_apiVersionMinor    = dec.decodeNullableSerializableElement(desc, 1, kotlinx.serialization.internal.LongSerializer.nullable)
                
              }
        // endStructure must come after every element read, on both the loop path and the
        // sequential path.
        dec.endStructure(desc)
            val local_newInstance = GeneratedBaseRequest(local_flags, local_apiVersion    , local_apiVersionMinor    , null)
        
        return local_newInstance
    }

    override fun serialize(encoder: kotlinx.serialization.Encoder, value: GeneratedBaseRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        GeneratedBaseRequest.write(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * Both entries are nullable Long serializers, listed in descriptor index order.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf<kotlinx.serialization.KSerializer<*>>(
        kotlinx.serialization.internal.makeNullable(kotlinx.serialization.internal.LongSerializer),
        kotlinx.serialization.internal.makeNullable(kotlinx.serialization.internal.LongSerializer)
    )

}
