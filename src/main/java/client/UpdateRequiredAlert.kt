/*
 * Holds a title, a subtitle and a required button. The mask-taking constructor uses an empty
 * string for a title or subtitle whose bit is clear, and throws MissingFieldException when the
 * button bit (4) is clear. write leaves out an empty title or subtitle unless defaults are
 * requested, and it writes the button every time. serializer() returns
 * GeneratedUpdateRequiredAlertSerializer for this type.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationConstructorMarker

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
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : this(
            if (seen1 and 1 != 0) title!! else "",
            if (seen1 and 2 != 0) subtitle!! else "",
            if (seen1 and 4 == 0) throw MissingFieldException("button") else button!!
        )

        override fun toString(): String =
            "GeneratedUpdateRequiredAlert(title=$title, subtitle=$subtitle, button=$button)"

        companion object {
            fun serializer(): KSerializer<UpdateRequiredAlert> = GeneratedUpdateRequiredAlertSerializer

            /**
             * Записывает поля в [output]; значения по умолчанию пропускаются, если формат их не требует.
             */
            @JvmStatic
            fun write(self: UpdateRequiredAlert, output: CompositeEncoder, serialDesc: SerialDescriptor) 
            {
                // Each if guards only the next call. For example, with an empty title and defaults
                // off, index 0 is skipped, a non-empty subtitle is written at index 1, and the
                // button is written at index 2 in every case because it has no default.
                if (self.title.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 0))
                    output.encodeStringElement(serialDesc, 0, self.title)
                    if (self.subtitle.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 1))
                    output.encodeStringElement(serialDesc, 1, self.subtitle)
                    output.encodeSerializableElement(serialDesc, 2, GeneratedUpdateRequiredAlertButtonSerializer, self.button)
            }
        }
}
