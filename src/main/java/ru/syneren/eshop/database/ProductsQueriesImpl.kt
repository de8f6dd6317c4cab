package ru.syneren.eshop.database

import ru.syneren.eshop.cache.Product
import ru.syneren.eshop.cache.ProductsStore

class ProductsQueriesImpl(
    private val database: ShopDatabaseImpl,
    private val driver: f.f.a.h.d_2
) : f.f.a.f_2(driver), ProductsStore {
    override fun saveProduct(products: Product) {
        // On a conflict with a stored row, OR REPLACE overwrites it instead of failing, so saving
        // an existing product updates it.
        driver.U(-564892537, """INSERT OR REPLACE INTO products (id, tittle, image_url, short_description, price, old_price, unit, measure_localization_key, is_group, can_add_in_cart_only_once)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""".trimMargin(), 10) {
            bindString(1, products.id)
            bindString(2, products.tittle)
            bindString(3, products.imageUrl)
            bindString(4, products.shortDescription)
            a(5, products.price)
            a(6, products.oldPrice)
            a(7, products.unit)
            bindString(8, products.measureLocalizationKey)
            // Booleans are stored as 1 or 0. Readers treat only 1 as true.
            d(9, if (products.isGroup) 1L else 0L)
            d(10, if (products.canAddInCartOnlyOnce) 1L else 0L)
        }
        // The lists of every store are supplied because the favorites and recently viewed queries
        // join products and read these rows too.
        p(-564892537,
            {
                with(database) {
                    recentlyViewedQueries.queries +
                            shoppingCartQueries.queries +
                            favoritesQueries.queries +
                            productsQueries.queries
                }
            })
    }

    val queries: MutableList<f.f.a.b<*>> = f.f.a.i.a.a()

    override fun clear() {
        // A product is deleted only when no favorite, recently viewed or cart row points to it.
        // This keeps the joins in those stores finding their product.
        driver.U(668900031, """DELETE FROM products WHERE
        |id NOT IN (SELECT favorites.product_id FROM favorites)
        |AND id NOT IN (SELECT recently_viewed.product_id FROM recently_viewed)
        |AND id NOT IN (SELECT shopping_cart.product_id FROM shopping_cart)""".trimMargin(), 0)

        p(668900031,
            {
                with(database) {
                    recentlyViewedQueries.queries +
                            shoppingCartQueries.queries +
                            favoritesQueries.queries +
                            productsQueries.queries
                }
            })
    }
}
