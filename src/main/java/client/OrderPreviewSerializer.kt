package client

/**
 * Seven elements. The descriptor order fixes indexes 0–6 both here and in childSerializers.
 */
internal object OrderPreviewSerializer : kotlinx.serialization.u0.x<OrderPreview> {
  override val descriptor: kotlinx.serialization.SerialDescriptor =
    kotlinx.serialization.u0.i1("client.GeneratedOrderPreview", this, 7).apply {
      i("id", false)
      i("number", false)
      i("status", false)
      i("productsCount", false)
      i("totalWithoutDiscount", true)
      i("totalPrice", false)
      i("fields", true)
    }
  override fun serialize(encoder: kotlinx.serialization.Encoder, value: OrderPreview) {
    val output = encoder.a(descriptor)
    OrderPreview.write(value, output, descriptor)
    output.c(descriptor)
  }
  override fun deserialize(decoder: kotlinx.serialization.Decoder): OrderPreview {
    val input = decoder.a(descriptor)
    // Bits 1, 2, 4, 8, 16, 32 and 64 mark id, number, status, productsCount, totalWithoutDiscount,
    // totalPrice and fields. The constructor gets this mask.
    var seen = 0
    var id: String? = null
    // Zero is only a placeholder. Only the seen bit tells a missing number from a real 0.
    var number: Long = 0
    var status: GeneratedOrderStatus? = null
    var productsCount: Long = 0
    var totalWithoutDiscount: Double? = null
    var totalPrice: Double = 0.0
    var fields: List<OrderField>? = null
    if (input.m()) {
      id = input.u(descriptor, 0)
      number = input.z(descriptor, 1)
      status = input.g(descriptor, 2, OrderStatusSerializer)
      productsCount = input.z(descriptor, 3)
      val q = kotlinx.serialization.u0.q.b
      totalWithoutDiscount = input.f(descriptor, 4, q)
      totalPrice = input.C(descriptor, 5)
      val e2d = kotlinx.serialization.u0.e_2(OrderFieldSerializer)
      fields = input.g(descriptor, 6, e2d)
      // sequential decoding reads every element
      seen = Int.MAX_VALUE
    } else {
      loop@ while (true) {
        val idx = input.i(descriptor)
        when (idx) {
          // -1: no more elements
          -1 -> break@loop
          0 -> {
            id = input.u(descriptor, 0)
            seen = seen or 1
          }

          1 -> {
            // Primitive elements have no repeated-key branch, so a later key simply overwrites the
            // earlier value.
            number = input.z(descriptor, 1)
            seen = seen or 2
          }

          2 -> {
            status = if ((seen and 4) != 0) input.D(descriptor, 2, OrderStatusSerializer, status!!) else input.g(descriptor, 2, OrderStatusSerializer)
            seen = seen or 4
          }

          3 -> {
            productsCount = input.z(descriptor, 3)
            seen = seen or 8
          }

          4 -> {
            val q = kotlinx.serialization.u0.q.b
            // totalWithoutDiscount may be null, so the earlier value goes in without !!, unlike
            // status and fields.
            totalWithoutDiscount = if ((seen and 16) != 0) input.J(descriptor, 4, q, totalWithoutDiscount) else input.f(descriptor, 4, q)
            seen = seen or 16
          }

          5 -> {
            totalPrice = input.C(descriptor, 5)
            seen = seen or 32
          }

          6 -> {
            val e2d = kotlinx.serialization.u0.e_2(OrderFieldSerializer)
            fields = if ((seen and 64) != 0) input.D(descriptor, 6, e2d, fields!!) else input.g(descriptor, 6, e2d)
            seen = seen or 64
          }

          else -> throw kotlinx.serialization.UnknownFieldException(idx)
        }
      }
    }
    input.c(descriptor)
    return OrderPreview(seen, id, number, status, productsCount, totalWithoutDiscount, totalPrice, fields, null)
  }
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    return arrayOf(kotlinx.serialization.u0.n1.b, kotlinx.serialization.u0.o0.b, OrderStatusSerializer, kotlinx.serialization.u0.o0.b, kotlinx.serialization.u0.y0.a(kotlinx.serialization.u0.q.b), kotlinx.serialization.u0.q.b, kotlinx.serialization.u0.e_2(OrderFieldSerializer))
  }
}
