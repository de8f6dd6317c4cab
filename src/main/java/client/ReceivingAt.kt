/*
 * Holds a receiving time as a free-form string, a GeneratedTimeInterval, or both, and each may be
 * null. The mask-taking constructor sets a field to null when its bit (1 or 2) is clear. write
 * emits the two elements in index order.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer

/**
 * Время получения.
 */
data class ReceivingAt(    val customString: String?    ,    val timeInterval: GeneratedTimeInterval?    
)
{
        /**
         * Конструктор для десериализации: [seen1] — маска полей, пришедших во входных данных.
         */
        constructor(
            seen1: Int,
            customString: String?,
            timeInterval: GeneratedTimeInterval?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : this(
            if (seen1 and 1 != 0) customString else null,
            if (seen1 and 2 != 0) timeInterval else null
        )

        override fun toString(): String =
            "GeneratedReceivingAt(customString=$customString, timeInterval=$timeInterval)"

        companion object {
            /**
             * Записывает поля в [output]; значения по умолчанию пропускаются, если формат их не требует.
             */
            @JvmStatic
            fun write(self: ReceivingAt, output: CompositeEncoder, serialDesc: SerialDescriptor) 
            {
                // A null customString is skipped unless the encoder asks for defaults, in which
                // case an explicit null is written through StringSerializer. timeInterval follows
                // the same rule at index 1.
                if (self.customString != null || output.shouldEncodeElementDefault(serialDesc, 0))
                    output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.customString)
                if (self.timeInterval != null || output.shouldEncodeElementDefault(serialDesc, 1))
                    output.encodeNullableSerializableElement(serialDesc, 1, GeneratedTimeIntervalSerializer, self.timeInterval)
            }
        }
}
