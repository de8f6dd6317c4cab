/*
 * Checks that ShopsFavoritesController writes favorites through SettingsShopFavoritesDao into
 * shared preferences named "shops", so a second controller built on the same settings reads the
 * same set.
 */
package ru.syneren.eshop.shops.favorites

import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.shops.favorites.dao.SettingsShopFavoritesDao

@RunWith(RobolectricTestRunner::class)
class ShopsFavoritesControllerTest {

    private val settings = SharedPreferencesSettings(RuntimeEnvironment.getApplication().getSharedPreferences("shops", 0))

    private fun controller() = ShopsFavoritesController(SettingsShopFavoritesDao(settings), WorkContextHolder(Dispatchers.Unconfined))

    @Test
    fun favoriteShopsAreKeptForTheNextController() {
        val shops = controller()
        shops.add("msk-1")
        shops.add("msk-2")
        shops.remove("msk-1")
        assertEquals(setOf("msk-2"), runBlocking { shops.shopsFlow.first() }.ids)
        // A fresh controller from controller() starts from what was stored, which shows the
        // removal of msk-1 was persisted and not only kept in memory.
        assertEquals(setOf("msk-2"), runBlocking { controller().shopsFlow.first() }.ids)
    }
}
