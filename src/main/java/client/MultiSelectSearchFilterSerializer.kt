package client

/**
 * Descriptor element order (title, initialValueIds, values) fixes the indexes 0–2 used in
 * deserialize and the order of childSerializers.
 */
internal object MultiSelectSearchFilterSerializer : kotlinx.serialization.u0.x<GeneratedMultiSelectSearchFilter> {
  override val descriptor: kotlinx.serialization.SerialDescriptor =
    kotlinx.serialization.u0.i1("client.GeneratedMultiSelectSearchFilter", this, 3).apply {
      i("title", true)
      // Index 1 carries key "initialValueIds" but is stored in defaultValueIds and passed as the
      // constructor's third argument.
      i("initialValueIds", true)
      i("values", true)
    }

  override fun serialize(encoder: kotlinx.serialization.Encoder, value: GeneratedMultiSelectSearchFilter) {
    val output = encoder.a(descriptor)
    GeneratedMultiSelectSearchFilter.write(value, output, descriptor)
    output.c(descriptor)
  }
  override fun deserialize(decoder: kotlinx.serialization.Decoder): GeneratedMultiSelectSearchFilter {
    val input = decoder.a(descriptor)
    // Bitmask of elements read: 1 = title, 2 = initialValueIds, 4 = values. It is passed as the
    // constructor's first argument.
    var seen = 0
    var title: String? = null
    var defaultValueIds: List<String>? = null
    var values: List<MultiSelectSearchFilterValue>? = null
    if (input.m()) {
      title = input.u(descriptor, 0)
      val e2d = kotlinx.serialization.u0.e_2(kotlinx.serialization.u0.n1.b)
      defaultValueIds = input.g(descriptor, 1, e2d)
      val e2d1 = kotlinx.serialization.u0.e_2(MultiSelectSearchFilterValueSerializer)
      values = input.g(descriptor, 2, e2d1)
      // sequential decoding reads every element
      seen = Int.MAX_VALUE
    } else {
      loop@ while (true) {
        val idx = input.i(descriptor)
        when (idx) {
          // -1: no more elements
          -1 -> break@loop
          0 -> {
            title = input.u(descriptor, 0)
            seen = seen or 1
          }

          1 -> {
            val e2d = kotlinx.serialization.u0.e_2(kotlinx.serialization.u0.n1.b)
            // A set bit means this key already appeared, so the earlier list was assigned and is
            // handed in with the repeated read.
            defaultValueIds = if ((seen and 2) != 0) input.D(descriptor, 1, e2d, defaultValueIds!!) else input.g(descriptor, 1, e2d)
            seen = seen or 2
          }

          2 -> {
            val e2d1 = kotlinx.serialization.u0.e_2(MultiSelectSearchFilterValueSerializer)
            values = if ((seen and 4) != 0) input.D(descriptor, 2, e2d1, values!!) else input.g(descriptor, 2, e2d1)
            seen = seen or 4
          }

          else -> throw kotlinx.serialization.UnknownFieldException(idx)
        }
      }
    }
    input.c(descriptor)
    return GeneratedMultiSelectSearchFilter(seen, title, defaultValueIds, values, null)
  }
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    return arrayOf(kotlinx.serialization.u0.n1.b, kotlinx.serialization.u0.e_2(kotlinx.serialization.u0.n1.b), kotlinx.serialization.u0.e_2(MultiSelectSearchFilterValueSerializer))
  }
}
