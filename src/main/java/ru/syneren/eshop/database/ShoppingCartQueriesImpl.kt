/*
 * Implements the ShoppingCart cache with SQL. Writes run straight on the driver against
 * shopping_cart, and reads are Query objects over shopping_cart joined with products. Queries
 * built by shoppingCart are tied to the shoppingCartQueries list. After each write, notifyQueries
 * reads that list through database.userRepository, which ShopDatabaseImpl sets to this same
 * instance, so observers of observeCart are told to re-query.
 */
package ru.syneren.eshop.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import ru.syneren.eshop.cache.CartItem
import ru.syneren.eshop.cache.ShoppingCart

internal class ShoppingCartQueriesImpl(
    private val database: ShopDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver),
    ShoppingCart {
    /**
     * A copy-on-write list lets listeners be added or removed while a notification is iterating
     * over it.
     */
    val shoppingCartQueries: MutableList<Query<*>> = copyOnWriteList()

    override fun observeCart(): Query<CartItem> {
        // The CartItem constructor must take the twelve joined columns in the same order as the
        // mapper.
        return shoppingCart(::CartItem)
    }

    override fun setCount(product_id: String, count: Int) {
        // INSERT OR REPLACE depends on product_id being UNIQUE. Calling setCount("a", 3) and then
        // setCount("a", 5) leaves a single row with count 5.
        driver.execute(-1487939394,
                "INSERT OR REPLACE INTO shopping_cart(product_id, count)\nVALUES (?,?)", 2) {
            bindString(1, product_id)
            bindLong(2, count.toLong())
        }
        // The same number passed to execute is passed here.
        notifyQueries(-1487939394) { database.userRepository.shoppingCartQueries }
    }

    override fun removeFromCart(product_id: String) {
        // A product_id that is not in the cart deletes nothing, but listeners are still notified.
        driver.execute(1578988027, "DELETE FROM shopping_cart WHERE product_id=?", 1) {
            bindString(1, product_id)
        }
        notifyQueries(1578988027) { database.userRepository.shoppingCartQueries }
    }

    fun <T : Any> shoppingCart(mapper: (
        product_id: String,
        count: kotlin.Int,
        id: kotlin.String,
        tittle: kotlin.String,
        image_url: kotlin.String?,
        short_description: kotlin.String,
        price: kotlin.Double,
        old_price: kotlin.Double?,
        unit: kotlin.Double,
        measure_localization_key: kotlin.String,
        is_group: kotlin.Boolean,
        can_add_in_cart_only_once: kotlin.Boolean
    ) -> T): Query<T> {
        // SELECT * over this join returns shopping_cart's two columns and then the ten products
        // columns. Index 0 is the cart's product_id, 1 is count (narrowed to Int) and 2 is
        // products.id. Because this is an inner join, cart rows without a matching product are
        // left out.
        return Query(-1781673100, shoppingCartQueries, driver, "ShoppingCart.sq", "shoppingCartAll", "SELECT * FROM shopping_cart JOIN products ON shopping_cart.product_id = products.id") { cursor ->
            mapper(
                cursor.getString(0)!!,
                cursor.getLong(1)!!.toInt(),
                cursor.getString(2)!!,
                cursor.getString(3)!!,
                cursor.getString(4),
                cursor.getString(5)!!,
                cursor.getDouble(6)!!,
                cursor.getDouble(7),
                cursor.getDouble(8)!!,
                cursor.getString(9)!!,
                cursor.getLong(10)!! == 1L,
                cursor.getLong(11)!! == 1L
            )
        }
    }
}
