/*
 * Holds three optional payment variants, online, googlePay and applePay, each of which may be
 * null. The mask-taking constructor keeps a value only when its bit (1, 2 or 4) is set and uses
 * null otherwise. write emits elements 0 to 2 in that order and skips a null element unless the
 * encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker

data class Payment(    val online: PaymentOnline?    ,    val googlePay: PaymentGooglePay?    ,    val applePay: PaymentApplePay?    
)
{
        /**
         * Конструктор для десериализации: [seen1] — маска полей, пришедших во входных данных.
         */
        constructor(
            seen1: Int,
            online: PaymentOnline?,
            googlePay: PaymentGooglePay?,
            applePay: PaymentApplePay?,
            serializationConstructorMarker: SerializationConstructorMarker?
        ) : this(
            if (seen1 and 1 != 0) online else null,
            if (seen1 and 2 != 0) googlePay else null,
            if (seen1 and 4 != 0) applePay else null
        )

        /**
         * The text uses the name GeneratedPayment, not Payment.
         */
        override fun toString(): String =
            "GeneratedPayment(online=$online, googlePay=$googlePay, applePay=$applePay)"

        companion object {
            /**
             * Записывает поля в [output]; значения по умолчанию пропускаются, если формат их не требует.
             */
            @JvmStatic
            fun write(self: Payment, output: CompositeEncoder, serialDesc: SerialDescriptor) 
            {
                // Each if guards only the call that follows it. A null field is written as an
                // explicit null when shouldEncodeElementDefault returns true. For example, with
                // googlePay null and defaults off, only online and applePay are emitted.
                if (self.online != null || output.shouldEncodeElementDefault(serialDesc, 0))
                    output.encodeNullableSerializableElement(serialDesc, 0, PaymentOnlineSerializer, self.online)
                    if (self.googlePay != null || output.shouldEncodeElementDefault(serialDesc, 1))
                    output.encodeNullableSerializableElement(serialDesc, 1, GeneratedPaymentGooglePaySerializer, self.googlePay)
                    if (self.applePay != null || output.shouldEncodeElementDefault(serialDesc, 2))
                    output.encodeNullableSerializableElement(serialDesc, 2, PaymentApplePaySerializer, self.applePay)
            }
        }
}
