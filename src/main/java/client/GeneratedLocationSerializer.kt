/*
 * Converts GeneratedLocation to and from a two-element structure of doubles, with lat at index 0
 * and lon at index 1. deserialize reads the elements either in fixed order or by index, records
 * each one in the seen0 bitmask, and passes that mask with the values to the GeneratedLocation
 * constructor. serialize hands element writing to GeneratedLocation.writeSelf between
 * beginStructure and endStructure.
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

public object LocationSerializer : GeneratedSerializer<GeneratedLocation> {
	override val descriptor: SerialDescriptor =
			kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedLocation", this, 2).apply {
			addElement("lat", false)
			addElement("lon", false)
	}


	override fun patch(decoder: Decoder, old: GeneratedLocation)
			: GeneratedLocation = super.patch(decoder, old)

	override fun deserialize(decoder: Decoder): GeneratedLocation {
		// Bit 0 marks lat and bit 1 marks lon, so a payload holding only lon gives 0b10 = 2.
		var seen0 = 0
		var lat = 0.0
		var lon = 0.0
		with(decoder.beginStructure(descriptor)) {
			if (decodeSequentially()) {
				lat = decodeDoubleElement(descriptor, 0)
				lon = decodeDoubleElement(descriptor, 1)
				// Int.MAX_VALUE sets every bit, because sequential decoding always reads both
				// elements.
				seen0 = Int.MAX_VALUE
			} else mainLoop@while(true) {
				// -1 ends the loop, 0 and 1 pick a field, and any other index throws
				// UnknownFieldException.
				when (val index = decodeElementIndex(descriptor)) {
					// end of the structure
					-1 -> break@mainLoop
					0 -> {
						lat = decodeDoubleElement(descriptor, 0)
						seen0 = seen0 or 0b1
					}
					1 -> {
						lon = decodeDoubleElement(descriptor, 1)
						seen0 = seen0 or 0b10
					}
					else -> throw UnknownFieldException(index)
				}
			}
			// Must run after all element reads so the decoder closes the structure.
			endStructure(descriptor)
		}
		return GeneratedLocation(seen0, lat, lon, null)
	}

	override fun serialize(encoder: Encoder, value: GeneratedLocation) {
		with(encoder.beginStructure(descriptor)) {
			GeneratedLocation.run {
				writeSelf(value, this@with, descriptor)
			}
			endStructure(descriptor)
		}
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DoubleSerializer,
			DoubleSerializer)
}
