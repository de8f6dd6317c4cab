package client

/** A shop's own data as Shop hands it on (its intervals, phones and location types as parameters). */
interface Shop50<I, P, L> {
    val id: String
    val cityId: String
    val address: String
    val location: L?
    val phones: List<P>
    val workTimeId: String?
    val pickupId: String?
}

/** A shop on the map that may be among the user's favorites. */
interface OptFavorites {
    fun isInFavorites(): Boolean
}

/** A shop's place on the map, as the shop screens name it. */
typealias ShopsLocation = GeneratedLocation

/** The fields of a GeneratedShop, the source Shop delegates to. */
class ShopFields(private val source: GeneratedShop) : Shop50<GeneratedTimeInterval, ShopPhone, GeneratedLocation> {
    override val id: String get() = source.id
    override val cityId: String get() = source.cityId
    override val address: String get() = source.address
    override val location: GeneratedLocation? get() = source.location
    override val phones: List<ShopPhone> get() = source.phones
    override val workTimeId: String? get() = source.workTimeId
    override val pickupId: String? get() = source.pickupId
}
