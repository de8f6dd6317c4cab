/*
 * Converts GeneratedOrderItem to and from a three-element structure: a productId string at index
 * 0, a quantity long at 1 and a price double at 2. deserialize reads in fixed order when the
 * decoder allows, and otherwise by index until -1. Each read element sets a bit in seen0, and the
 * mask is passed to the GeneratedOrderItem constructor. serialize delegates to
 * GeneratedOrderItem.write.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer

public object OrderItemSerializer : GeneratedSerializer<GeneratedOrderItem> {
	override val descriptor: SerialDescriptor =
			kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedOrderItem", this, 3).apply {
			addElement("productId", false)
			addElement("quantity", false)
			addElement("price", false)
	}


	override fun patch(decoder: Decoder, old: GeneratedOrderItem):
			GeneratedOrderItem = super.patch(decoder, old)

	override fun deserialize(decoder: Decoder): GeneratedOrderItem {
		// Bits 0, 1 and 2 mark productId, quantity and price, so reading productId and price
		// without quantity gives 0b101 = 5.
		var seen0 = 0
		// Stays null until decoded, so the constructor receives null when index 0 never appears.
		var productId: String? = null
		var quantity = 0L
		var price = 0.0
		with(decoder.beginStructure(descriptor)) {
			if (decodeSequentially()) {
				productId = decodeStringElement(descriptor, 0)
				quantity = decodeLongElement(descriptor, 1)
				price = decodeDoubleElement(descriptor, 2)
				// All bits are set because sequential mode reads every element.
				seen0 = Int.MAX_VALUE
			} else mainLoop@while(true) {
				when (val index = decodeElementIndex(descriptor)) {
					// end of the structure
					-1 -> break@mainLoop
					0 -> {
						productId = decodeStringElement(descriptor, 0)
						seen0 = seen0 or 0b1
					}
					1 -> {
						quantity = decodeLongElement(descriptor, 1)
						seen0 = seen0 or 0b10
					}
					2 -> {
						price = decodeDoubleElement(descriptor, 2)
						seen0 = seen0 or 0b100
					}
					else -> throw UnknownFieldException(index)
				}
			}
			endStructure(descriptor)
		}
		return GeneratedOrderItem(seen0, productId, quantity, price, null)
	}

	override fun serialize(encoder: Encoder, value: GeneratedOrderItem) {
		with(encoder.beginStructure(descriptor)) {
			GeneratedOrderItem.run {
				write(value, this@with, descriptor)
			}
			endStructure(descriptor)
		}
	}

	/**
	 * The order matches the element indices: string, long, double.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
			LongSerializer, DoubleSerializer)
}
