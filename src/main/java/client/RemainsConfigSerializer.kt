/*
 * Converts RemainsConfig to and from a two-element structure: a required Boolean useRemains and an
 * optional nullable Long moreThan. Encoding delegates to the companion write function between
 * beginStructure and endStructure. Decoding reads both elements in order when allowed, and
 * otherwise loops over reported indices, marking each in a seen mask passed on to the
 * RemainsConfig constructor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable

internal object RemainsConfigSerializer : kotlinx.serialization.internal.GeneratedSerializer<RemainsConfig> {
  override val descriptor: kotlinx.serialization.SerialDescriptor =
    kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedRemainsConfig", this, 2).apply {
      addElement("useRemains", false)
      addElement("moreThan", true)
    }
  override fun serialize(encoder: kotlinx.serialization.Encoder, value: RemainsConfig) {
    val output = encoder.beginStructure(descriptor)
    RemainsConfig.write(value, output, descriptor)
    output.endStructure(descriptor)
  }
  override fun deserialize(decoder: kotlinx.serialization.Decoder): RemainsConfig {
    val input = decoder.beginStructure(descriptor)
    var seen = 0
    // Starts at false because a Boolean local cannot be null; bit 1 of seen, not this value, tells
    // whether useRemains was read.
    var useRemains: Boolean = false
    var moreThan: Long? = null
    if (input.decodeSequentially()) {
      useRemains = input.decodeBooleanElement(descriptor, 0)
      val d1 = kotlinx.serialization.internal.LongSerializer
      moreThan = input.decodeNullableSerializableElement(descriptor, 1, d1.nullable)
      // sequential decoding reads every element
      seen = Int.MAX_VALUE
    } else {
      loop@ while (true) {
        val idx = input.decodeElementIndex(descriptor)
        when (idx) {
          // -1: no more elements
          -1 -> break@loop
          0 -> {
            useRemains = input.decodeBooleanElement(descriptor, 0)
            seen = seen or 1
          }

          1 -> {
            val d1 = kotlinx.serialization.internal.LongSerializer
            // A second moreThan element goes through updateNullableSerializableElement with the
            // current value, which may be null.
            moreThan = if ((seen and 2) != 0) input.updateNullableSerializableElement(descriptor, 1, d1.nullable, moreThan) else input.decodeNullableSerializableElement(descriptor, 1, d1.nullable)
            seen = seen or 2
          }

          else -> throw kotlinx.serialization.UnknownFieldException(idx)
        }
      }
    }
    input.endStructure(descriptor)
    // Input with only useRemains gives seen 1 and moreThan null.
    return RemainsConfig(seen, useRemains, moreThan, null)
  }
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    return arrayOf(kotlinx.serialization.internal.BooleanSerializer, kotlinx.serialization.internal.makeNullable(kotlinx.serialization.internal.LongSerializer))
  }
}
