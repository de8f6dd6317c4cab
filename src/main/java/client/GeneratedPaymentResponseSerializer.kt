/*
 * Converts PaymentResponse to and from kotlinx.serialization under the descriptor name
 * client.GeneratedPaymentResponse, with a required Boolean success at index 0 and an optional
 * String message at index 1. deserialize reads the elements either in order or by index in a loop.
 * It records each element seen as a bit in local_flags and passes the mask and values to a
 * PaymentResponse constructor. serialize brackets PaymentResponse.write between beginStructure and
 * endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

object GeneratedPaymentResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<PaymentResponse> {

    override val descriptor: kotlinx.serialization.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedPaymentResponse", GeneratedPaymentResponseSerializer, 2).apply {
            // false marks success as required and true marks message as optional.
            addElement("success", false)
            addElement("message", true)
          }

    
    override fun patch(decoder: kotlinx.serialization.Decoder, old: PaymentResponse): PaymentResponse = super.patch(decoder, old)

    override fun deserialize(decoder: kotlinx.serialization.Decoder): PaymentResponse  {
        var local_flags : kotlin.Int
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        
        // These starting values remain when an element is absent on the loop path; for example,
        // input with only success true ends with local_flags 1 and a null message.
        var local_success:Boolean = false; var local_message:String? = null
            // Without sequential decoding, elements can come in any order, so indexes are read
            // until the end marker and any unknown index raises UnknownFieldException.
            if (!dec.decodeSequentially()){
                local_flags = 0
                
                while(true) {
                    val i = dec.decodeElementIndex(desc)
                    // -1 marks the end of the structure
                    if(i == -1) break
                    
                    when (i){
			
            0 -> {
            local_success    = dec.decodeBooleanElement(desc, 0)
            local_flags = local_flags or 1
			
            }
            1 -> {
            // Unlike the nullable Long elements in other serializers, message is read with
            // decodeStringElement and so never receives null from input.
            local_message    = dec.decodeStringElement(desc, 1)
            
            local_flags = local_flags or 2
			
            }

                        else -> throw kotlinx.serialization.UnknownFieldException(i)
                    }
                }
              } else {
                // Sequential decoding reads both elements, so all low bits are set to report each
                // as present.
                local_flags = Integer.MAX_VALUE
                local_success    = dec.decodeBooleanElement(desc, 0)
                local_message    = dec.decodeStringElement(desc, 1)
                
              }
        dec.endStructure(desc)
            val local_newInstance = PaymentResponse(local_flags, local_success, local_message    , null)
        
        return local_newInstance
    }

    override fun serialize(encoder: kotlinx.serialization.Encoder, value: PaymentResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        PaymentResponse.write(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * Entries follow descriptor index order; both serializers here are non-nullable.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf<kotlinx.serialization.KSerializer<*>>(
        kotlinx.serialization.internal.BooleanSerializer,
        kotlinx.serialization.internal.StringSerializer
    )

}
