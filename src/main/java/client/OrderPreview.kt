/*
 * Carries a short order summary and lets the serializer rebuild and write it. The summary holds
 * the id, number, status, product count, prices and extra fields. The internal bitmask constructor
 * needs bits 1, 2, 4, 8 and 32, so any seen1 that lacks part of 47 throws MissingFieldException.
 * totalWithoutDiscount falls back to null and fields to an empty list. The companion hands out
 * OrderPreviewSerializer and writes elements 0 to 6 with indices that match the constructor's
 * bits.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/** Generated OrderPreview serializable class. */
@Serializable data class OrderPreview(
  val id: String,

  val number: Long,

  val status: GeneratedOrderStatus,

  val productsCount: Long,

  val totalWithoutDiscount: Double? = null,

  val totalPrice: Double,

  val fields: List<OrderField> = kotlin.collections.emptyList()
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    internal constructor(
        seen1: Int,
        id: String?,
        number: Long,
        status: GeneratedOrderStatus?,
        productsCount: Long,
        totalWithoutDiscount: Double?,
        totalPrice: Double,
        fields: List<OrderField>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen1 and 2) == 0) throw MissingFieldException("number") else number,
        if ((seen1 and 4) == 0) throw MissingFieldException("status") else status!!,
        if ((seen1 and 8) == 0) throw MissingFieldException("productsCount") else productsCount,
        if ((seen1 and 16) != 0) totalWithoutDiscount else null,
        if ((seen1 and 32) == 0) throw MissingFieldException("totalPrice") else totalPrice,
        if ((seen1 and 64) != 0) fields!! else kotlin.collections.emptyList()
    )

  companion object {
        // Returns OrderPreviewSerializer for serializer() calls on OrderPreview.
        fun serializer(): kotlinx.serialization.KSerializer<OrderPreview> = OrderPreviewSerializer

        @JvmStatic
        fun write(self: OrderPreview, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeLongElement(serialDesc, 1, self.number)
            output.encodeSerializableElement(serialDesc, 2, OrderStatusSerializer, self.status)
            output.encodeLongElement(serialDesc, 3, self.productsCount)
            // totalWithoutDiscount goes through the nullable DoubleSerializer, and only when it is
            // set or defaults are requested. For example, seen1 = 47 decodes with it null and
            // fields empty.
            if ((self.totalWithoutDiscount != null) || output.shouldEncodeElementDefault(serialDesc, 4)) output.encodeNullableSerializableElement(serialDesc, 4, kotlinx.serialization.internal.DoubleSerializer, self.totalWithoutDiscount)
            output.encodeDoubleElement(serialDesc, 5, self.totalPrice)
            // fields is skipped when empty unless defaults are requested, so an empty list
            // round-trips through the constructor's default branch.
            if (self.fields.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 6)) output.encodeSerializableElement(serialDesc, 6, kotlinx.serialization.internal.ArrayListSerializer(OrderFieldSerializer), self.fields)
        }
    }
}
