/*
 * Combines a generated shop with its favourite flag and weekly work time; the shop fields are
 * delegated to ShopFields built from the source.
 */
package client

import com.soywiz.klock.DateTime
import ru.syneren.eshop.di.intervals
import ru.syneren.eshop.di.getTodayShopWorkTime

data class Shop(
    val source: GeneratedShop,
    private val isInFavorites: Boolean,
    private val workTime: WeekWorkTime
) : OptFavorites,
    Shop50<GeneratedTimeInterval, ShopPhone, ShopsLocation> by ShopFields(source) {
    /**
     * Empty when getTodayShopWorkTime returns null.
     */
    val workTimeText: String
        get() = workTime.getTodayShopWorkTime().orEmpty()

    override fun isInFavorites(): Boolean = isInFavorites

    // Open when the current time lies inside one of today's work intervals, bounds included
    fun isOpenNow() : Boolean {
        // Only the UTC time of day is compared with each interval's UTC bounds, while the
        // intervals themselves are chosen from the local date.
        val now = DateTime.now().time
        return with(workTime.intervals(DateTime.nowLocal())){
            any {now>=it.startTime.utc.time && now<=it.endTime.utc.time}
        }
    }
}
