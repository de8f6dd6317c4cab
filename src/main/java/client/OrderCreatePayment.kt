@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker

data class OrderCreatePayment(    val methodId: String,
    val online: OrderCreatePaymentOnline?    
)
{
        /**
         * Конструктор для десериализации: [seen1] — маска полей, пришедших во входных данных.
         */
        constructor(
            seen1: Int,
            methodId: String?,
            online: OrderCreatePaymentOnline?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : this(
            if (seen1 and 1 == 0) throw MissingFieldException("methodId") else methodId!!,
            if (seen1 and 2 != 0) online else null
        )

        /**
         * The output uses the Generated serial-style name, not the Kotlin class name.
         */
        override fun toString(): String =
            "GeneratedOrderCreatePayment(methodId=$methodId, online=$online)"

        companion object {
            /**
             * Записывает поля в [output]; значения по умолчанию пропускаются, если формат их не требует.
             */
            @JvmStatic
            fun write(self: OrderCreatePayment, output: CompositeEncoder, serialDesc: SerialDescriptor) 
            {
                // methodId is always written, because reading back without mask bit 1 throws
                // MissingFieldException("methodId").
                output.encodeStringElement(serialDesc, 0, self.methodId)
                // online is written when non-null, or when output.shouldEncodeElementDefault(serialDesc, 1) returns true.
                if (self.online != null || output.shouldEncodeElementDefault(serialDesc, 1))
                    output.encodeNullableSerializableElement(serialDesc, 1, GeneratedOrderCreatePaymentOnlineSerializer, self.online)
            }
        }
}
