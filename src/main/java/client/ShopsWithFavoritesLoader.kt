/*
 * Builds a ShopsMap from the loaded shops, marking each shop as favorite from a single favorites
 * snapshot and pairing it with its work time.
 */
package client

import kotlinx.coroutines.flow.first
import ru.syneren.eshop.shops.favorites.ShopsFavoritesController

public class ShopsWithFavoritesLoader(
  private val getShopsMap: OrdersLoader,
  private val shopsFavoritesController: ShopsFavoritesController
) {
  public suspend fun loadShopsWithFavorites(): ShopsMap {
    val loadedShops = getShopsMap.load().unwrapSuccess()
    // first() waits for one emission and then stops collecting, so later favorite changes do not
    // affect the result.
    val favorites = shopsFavoritesController.shopsFlow.first()
    return ShopsMap(
      cities = loadedShops.cities,
      shops = loadedShops.shops.map { shop: GeneratedShop ->
        val favorite = favorites.ids.contains(shop.id)
        // Throws NullPointerException if no work time has the shop's workTimeId.
        val workTime = loadedShops.workTimes.find { it.id == shop.workTimeId }!!
        Shop(shop, favorite, workTime)
      }
    )
  }
}
