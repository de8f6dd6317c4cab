/*
 * Carries order-creation settings: an optional phone number, the required common blocks and a list
 * of per-way configs that defaults to empty. serializer() returns
 * GeneratedOrderCreationConfigSerializer, which decodes into the seen1 constructor and encodes
 * through write$Self. Both follow the element order orderPhoneNumber, commonBlocks, configsForWay.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

@Serializable
public data class GeneratedOrderCreationConfig(
  public val orderPhoneNumber: String? = null,
  public val commonBlocks: GeneratedOrderCreationCommonBlocks,
  public val configsForWay: List<OrderCreationConfigForWay> = emptyList()
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        orderPhoneNumber: String?,
        commonBlocks: GeneratedOrderCreationCommonBlocks?,
        configsForWay: List<OrderCreationConfigForWay>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) orderPhoneNumber else null,
        if ((seen1 and 2) == 0) throw MissingFieldException("commonBlocks") else commonBlocks!!,
        if ((seen1 and 4) != 0) configsForWay!! else emptyList()
    )

    companion object {
        fun serializer(): KSerializer<GeneratedOrderCreationConfig> = GeneratedOrderCreationConfigSerializer
        @JvmStatic
        fun `write$Self`(self: GeneratedOrderCreationConfig, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A null phone number is the default and is skipped unless the encoder asks for
            // defaults; when it is written, nullable encoding lets null pass through.
            if ((self.orderPhoneNumber != null) || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.orderPhoneNumber)
            output.encodeSerializableElement(serialDesc, 1, OrderCreationCommonBlocksSerializer, self.commonBlocks)
            // An empty list counts as the default, so a config with no ways can leave out element
            // 2 entirely, and decoding then falls back to emptyList().
            if (self.configsForWay.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeSerializableElement(serialDesc, 2, ListSerializer(OrderCreationConfigForWaySerializer), self.configsForWay)
        }
    }
}
