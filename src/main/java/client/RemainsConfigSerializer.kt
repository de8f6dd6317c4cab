package client

/**
 * Two elements: useRemains at index 0 and moreThan at index 1. childSerializers keeps the same
 * order.
 */
internal object RemainsConfigSerializer : kotlinx.serialization.u0.x<RemainsConfig> {
  override val descriptor: kotlinx.serialization.SerialDescriptor =
    kotlinx.serialization.u0.i1("client.GeneratedRemainsConfig", this, 2).apply {
      i("useRemains", false)
      i("moreThan", true)
    }
  override fun serialize(encoder: kotlinx.serialization.Encoder, value: RemainsConfig) {
    val output = encoder.a(descriptor)
    RemainsConfig.write(value, output, descriptor)
    output.c(descriptor)
  }
  override fun deserialize(decoder: kotlinx.serialization.Decoder): RemainsConfig {
    val input = decoder.a(descriptor)
    // Bit 1 marks useRemains and bit 2 marks moreThan. Int.MAX_VALUE in the sequential branch sets
    // both.
    var seen = 0
    // false is only a placeholder until index 0 is read. The seen bit tells the two cases apart.
    var useRemains: Boolean = false
    var moreThan: Long? = null
    if (input.m()) {
      useRemains = input.q(descriptor, 0)
      val d1 = kotlinx.serialization.u0.o0.b
      moreThan = input.f(descriptor, 1, d1)
      // sequential decoding reads every element
      seen = Int.MAX_VALUE
    } else {
      loop@ while (true) {
        val idx = input.i(descriptor)
        when (idx) {
          // -1: no more elements
          -1 -> break@loop
          0 -> {
            useRemains = input.q(descriptor, 0)
            seen = seen or 1
          }

          1 -> {
            val d1 = kotlinx.serialization.u0.o0.b
            // moreThan is nullable, so on a repeated key the earlier value is passed without a
            // null check.
            moreThan = if ((seen and 2) != 0) input.J(descriptor, 1, d1, moreThan) else input.f(descriptor, 1, d1)
            seen = seen or 2
          }

          else -> throw kotlinx.serialization.UnknownFieldException(idx)
        }
      }
    }
    input.c(descriptor)
    return RemainsConfig(seen, useRemains, moreThan, null)
  }
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    return arrayOf(kotlinx.serialization.u0.h_2.b, kotlinx.serialization.u0.y0.a(kotlinx.serialization.u0.o0.b))
  }
}
