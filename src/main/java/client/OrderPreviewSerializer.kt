/*
 * Converts OrderPreview to and from a seven-element structure in which only totalWithoutDiscount
 * and fields are marked optional. serialize brackets the companion write function with
 * beginStructure and endStructure. deserialize reads the elements in index order when the decoder
 * supports it. Otherwise it loops on decodeElementIndex, storing each element and setting its bit
 * in a seen mask until the decoder returns -1. The collected values and the mask are then passed
 * to the OrderPreview constructor, which decides how absent elements are handled.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable

internal object OrderPreviewSerializer : kotlinx.serialization.internal.GeneratedSerializer<OrderPreview> {
  override val descriptor: kotlinx.serialization.SerialDescriptor =
    kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedOrderPreview", this, 7).apply {
      addElement("id", false)
      addElement("number", false)
      addElement("status", false)
      addElement("productsCount", false)
      addElement("totalWithoutDiscount", true)
      addElement("totalPrice", false)
      addElement("fields", true)
    }
  override fun serialize(encoder: kotlinx.serialization.Encoder, value: OrderPreview) {
    val output = encoder.beginStructure(descriptor)
    OrderPreview.write(value, output, descriptor)
    output.endStructure(descriptor)
  }
  override fun deserialize(decoder: kotlinx.serialization.Decoder): OrderPreview {
    val input = decoder.beginStructure(descriptor)
    // Bits 1, 2, 4, 8, 16, 32 and 64 stand for elements 0 to 6 in descriptor order.
    var seen = 0
    var id: String? = null
    // Long and Double locals cannot hold null, so number, productsCount and totalPrice start at
    // zero; only their seen bit shows whether they were actually read.
    var number: Long = 0
    var status: GeneratedOrderStatus? = null
    var productsCount: Long = 0
    var totalWithoutDiscount: Double? = null
    var totalPrice: Double = 0.0
    var fields: List<OrderField>? = null
    if (input.decodeSequentially()) {
      id = input.decodeStringElement(descriptor, 0)
      number = input.decodeLongElement(descriptor, 1)
      status = input.decodeSerializableElement(descriptor, 2, OrderStatusSerializer)
      productsCount = input.decodeLongElement(descriptor, 3)
      val q = kotlinx.serialization.internal.DoubleSerializer
      // The nullable wrapper lets an explicit null for totalWithoutDiscount decode as null instead
      // of failing.
      totalWithoutDiscount = input.decodeNullableSerializableElement(descriptor, 4, q.nullable)
      totalPrice = input.decodeDoubleElement(descriptor, 5)
      val e2d = kotlinx.serialization.internal.ArrayListSerializer(OrderFieldSerializer)
      fields = input.decodeSerializableElement(descriptor, 6, e2d)
      // sequential decoding reads every element
      seen = Int.MAX_VALUE
    } else {
      loop@ while (true) {
        val idx = input.decodeElementIndex(descriptor)
        when (idx) {
          // -1: no more elements
          -1 -> break@loop
          0 -> {
            id = input.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }

          1 -> {
            number = input.decodeLongElement(descriptor, 1)
            seen = seen or 2
          }

          2 -> {
            // A repeated status element is passed together with the earlier value to
            // updateSerializableElement.
            status = if ((seen and 4) != 0) input.updateSerializableElement(descriptor, 2, OrderStatusSerializer, status!!) else input.decodeSerializableElement(descriptor, 2, OrderStatusSerializer)
            seen = seen or 4
          }

          3 -> {
            productsCount = input.decodeLongElement(descriptor, 3)
            seen = seen or 8
          }

          4 -> {
            val q = kotlinx.serialization.internal.DoubleSerializer
            // Because the element is nullable, the earlier value is passed as it is, even when
            // null.
            totalWithoutDiscount = if ((seen and 16) != 0) input.updateNullableSerializableElement(descriptor, 4, q.nullable, totalWithoutDiscount) else input.decodeNullableSerializableElement(descriptor, 4, q.nullable)
            seen = seen or 16
          }

          5 -> {
            totalPrice = input.decodeDoubleElement(descriptor, 5)
            seen = seen or 32
          }

          6 -> {
            val e2d = kotlinx.serialization.internal.ArrayListSerializer(OrderFieldSerializer)
            fields = if ((seen and 64) != 0) input.updateSerializableElement(descriptor, 6, e2d, fields!!) else input.decodeSerializableElement(descriptor, 6, e2d)
            seen = seen or 64
          }

          else -> throw kotlinx.serialization.UnknownFieldException(idx)
        }
      }
    }
    input.endStructure(descriptor)
    // For example, input with only id, number and totalPrice gives seen 1 + 2 + 32 = 35, and the
    // other values stay null or zero.
    return OrderPreview(seen, id, number, status, productsCount, totalWithoutDiscount, totalPrice, fields, null)
  }
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    // The serializers are listed in element index order, with element 4 wrapped as nullable to
    // match the decoding above.
    return arrayOf(kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.LongSerializer, OrderStatusSerializer, kotlinx.serialization.internal.LongSerializer, kotlinx.serialization.internal.makeNullable(kotlinx.serialization.internal.DoubleSerializer), kotlinx.serialization.internal.DoubleSerializer, kotlinx.serialization.internal.ArrayListSerializer(OrderFieldSerializer))
  }
}
