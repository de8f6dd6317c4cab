package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.c
import kotlinx.serialization.h0
import kotlinx.serialization.u0.n1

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
            serializationConstructorMarker: h0?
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
            fun write(self: ReceivingAt, output: c, serialDesc: SerialDescriptor) 
            {
                // Each field is written when non-null, or when output.D for its index returns
                // true. An omitted field reads back as null.
                if (self.customString != null || output.D(serialDesc, 0))
                    output.q(serialDesc, 0, n1.b, self.customString)
                if (self.timeInterval != null || output.D(serialDesc, 1))
                    output.q(serialDesc, 1, GeneratedTimeIntervalSerializer, self.timeInterval)
            }
        }
}
