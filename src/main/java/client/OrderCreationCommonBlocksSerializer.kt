/*
 * Converts GeneratedOrderCreationCommonBlocks to and from kotlinx.serialization structures with
 * two elements: a required receivingWays and an optional, nullable userAgreement. Decoding gathers
 * both into locals and a bit mask of which ones arrived, then hands them to a
 * GeneratedOrderCreationCommonBlocks constructor. Encoding hands the element writes to writeSelf
 * between beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.makeNullable

object OrderCreationCommonBlocksSerializer : GeneratedSerializer<GeneratedOrderCreationCommonBlocks> {
  /**
   * Element order fixes indices 0 and 1 in deserialize and childSerializers.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationCommonBlocks", this, 2).apply {
    addElement("receivingWays", false)
    addElement("userAgreement", true)
  }

  override fun deserialize(decoder: Decoder): GeneratedOrderCreationCommonBlocks {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var receivingWays: GeneratedOrderCreationReceivingWays? = null
    var userAgreement: OrderCreationUserAgreement? = null
    // Bit mask of the elements read so far.
    var seen = 0
    // Sequential formats read both elements in order; others report indices until -1, and any
    // index above 1 throws UnknownFieldException.
    if (!input.decodeSequentially()) {
      while (true) {
        val index = input.decodeElementIndex(desc)
        if (index == -1) {
          break
        }
        when (index) {
          0 -> {
            receivingWays = if (seen and 1 != 0) {
              // Bit 1 proves receivingWays was already decoded, so the cast to the non-null type
              // holds and the repeated element is merged into it.
              input.updateSerializableElement(desc, 0, GeneratedOrderCreationReceivingWaysSerializer, receivingWays as GeneratedOrderCreationReceivingWays)
            } else {
              input.decodeSerializableElement(desc, 0, GeneratedOrderCreationReceivingWaysSerializer)
            }
            seen = seen or 1
          }
          1 -> {
            // A repeated userAgreement is merged the same way, and null is allowed as both the old
            // and the new value.
            userAgreement = if (seen and 2 != 0) {
              input.updateNullableSerializableElement(desc, 1, OrderCreationUserAgreementSerializer.nullable, userAgreement)
            } else {
              input.decodeNullableSerializableElement(desc, 1, OrderCreationUserAgreementSerializer.nullable)
            }
            seen = seen or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
    } else {
      receivingWays = input.decodeSerializableElement(desc, 0, GeneratedOrderCreationReceivingWaysSerializer)
      userAgreement = input.decodeNullableSerializableElement(desc, 1, OrderCreationUserAgreementSerializer.nullable)
      seen = Int.MAX_VALUE
    }
    input.endStructure(desc)
    // If receivingWays never arrived, it is still null here and bit 1 of seen is clear; the
    // constructor receives both as they are.
    return GeneratedOrderCreationCommonBlocks(seen, receivingWays, userAgreement, null)
  }

  override fun serialize(encoder: Encoder, value: GeneratedOrderCreationCommonBlocks) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    GeneratedOrderCreationCommonBlocks.writeSelf(value, output, desc)
    output.endStructure(desc)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(GeneratedOrderCreationReceivingWaysSerializer, makeNullable(OrderCreationUserAgreementSerializer))
}
