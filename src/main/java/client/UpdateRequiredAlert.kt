package client

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.c
import kotlinx.serialization.h0

/**
 * title and subtitle default to empty. button has no default, and decoding without mask bit 4
 * throws MissingFieldException("button").
 */
data class UpdateRequiredAlert(    val title: String = "",    val subtitle: String = "",    
    val button: UpdateRequiredAlertButton    
)
{
        /**
         * Конструктор для десериализации: [seen1] — маска полей, пришедших во входных данных.
         */
        constructor(
            seen1: Int,
            title: String?,
            subtitle: String?,
            button: UpdateRequiredAlertButton?,
            serializationConstructorMarker: h0?
        ) : this(
            if (seen1 and 1 != 0) title!! else "",
            if (seen1 and 2 != 0) subtitle!! else "",
            if (seen1 and 4 == 0) throw MissingFieldException("button") else button!!
        )

        override fun toString(): String =
            "GeneratedUpdateRequiredAlert(title=$title, subtitle=$subtitle, button=$button)"

        companion object {
            /**
             * Записывает поля в [output]; значения по умолчанию пропускаются, если формат их не требует.
             */
            @JvmStatic
            fun write(self: UpdateRequiredAlert, output: c, serialDesc: SerialDescriptor) 
            {
                // An empty title equals the default, so it is skipped unless output.D returns
                // true, and an omitted title reads back as empty.
                if (self.title.isNotEmpty() || output.D(serialDesc, 0))
                    output.t(serialDesc, 0, self.title)
                    if (self.subtitle.isNotEmpty() || output.D(serialDesc, 1))
                    output.t(serialDesc, 1, self.subtitle)
                    // button is always written, because decoding fails without it.
                    output.h(serialDesc, 2, UpdateRequiredAlertButtonSerializer, self.button)
            }
        }
}
