/*
 * Describes a shop by id, city, address, location, phone list and optional work-time and pickup
 * ids. Serialization relies on a presence-mask constructor (unnumbered lines) that restores
 * defaults, plus two companion writers. id and cityId must always be present, and the rest fall
 * back to "", null or an empty list. writeSelf and write emit identical output: the two required
 * strings first, then each optional element only when it differs from its default or the format
 * requests defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * The secondary constructor tests seen1 bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 in parameter order. A
 * clear bit on id or cityId throws MissingFieldException, and a set bit on address or phones with
 * a null value fails at !!. For example, seen1 = 0x03 gives address "", location null, no phones,
 * and null workTimeId and pickupId.
 */
data class GeneratedShop (
	val id: String,
	val cityId: String,
	val address: String = "",
	val location: GeneratedLocation? = null,
	val phones: List<ShopPhone> = emptyList(),
	val workTimeId: String? = null,
	val pickupId: String? = null
) {
	// Used by the serializer; each bit of seen1 marks a field that was present in the input.
	constructor(
		seen1: Int,
		id: String?,
		cityId: String?,
		address: String?,
		location: GeneratedLocation?,
		phones: List<ShopPhone>?,
		workTimeId: String?,
		pickupId: String?,
		serializationConstructorMarker: SerializationConstructorMarker?
	) : this(
		if ((seen1 and 1) == 0) throw MissingFieldException("id") else id!!,
		if ((seen1 and 2) == 0) throw MissingFieldException("cityId") else cityId!!,
		if ((seen1 and 4) != 0) address!! else "",
		if ((seen1 and 8) != 0) location else null,
		if ((seen1 and 0x10) != 0) phones!! else emptyList(),
		if ((seen1 and 0x20) != 0) workTimeId else null,
		if ((seen1 and 0x40) != 0) pickupId else null
	)

	companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedShop, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeStringElement(serialDesc, 1, self.cityId)
            if ((self.address != "") || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeStringElement(serialDesc, 2, self.address)
            if ((self.location != null) || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeNullableSerializableElement(serialDesc, 3, LocationSerializer, self.location)
            // isNotEmpty here and the emptyList() comparison in write decide the same way, since
            // list equality depends only on the elements.
            if (self.phones.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 4)) output.encodeSerializableElement(serialDesc, 4, ArrayListSerializer(ShopPhoneSerializer), self.phones)
            if ((self.workTimeId != null) || output.shouldEncodeElementDefault(serialDesc, 5)) output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, self.workTimeId)
            if ((self.pickupId != null) || output.shouldEncodeElementDefault(serialDesc, 6)) output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer, self.pickupId)
        }
		@JvmStatic
		fun write(self: GeneratedShop, output: CompositeEncoder, serialDesc: SerialDescriptor) {
			output.encodeStringElement(serialDesc, 0, self.id)
			output.encodeStringElement(serialDesc, 1, self.cityId)
			if (self.address != "" || output.shouldEncodeElementDefault(serialDesc, 2)) {
				output.encodeStringElement(serialDesc, 2, self.address)
			}
			// Location is encoded as a nullable element through LocationSerializer. When the
			// format requests defaults, a null location is written as an explicit null.
			if (self.location != null || output.shouldEncodeElementDefault(serialDesc, 3)) {
				output.encodeNullableSerializableElement(serialDesc, 3, LocationSerializer, self.location)
			}
			if (self.phones != emptyList<ShopPhone>() || output.shouldEncodeElementDefault(serialDesc, 4)) {
				output.encodeSerializableElement(serialDesc, 4, ArrayListSerializer(ShopPhoneSerializer), self.phones)
			}
			if (self.workTimeId != null || output.shouldEncodeElementDefault(serialDesc, 5)) {
				output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, self.workTimeId)
			}
			if (self.pickupId != null || output.shouldEncodeElementDefault(serialDesc, 6)) {
				output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer, self.pickupId)
			}
		}
	}
}
