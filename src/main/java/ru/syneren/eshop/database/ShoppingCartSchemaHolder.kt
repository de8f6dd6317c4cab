/*
 * Acts as the database's SqlDriver.Schema. create builds four tables, version reports 1, and
 * migrate changes nothing.
 */
package ru.syneren.eshop.database

import com.squareup.sqldelight.db.SqlDriver

object ShoppingCartSchemaHolder: SqlDriver.Schema {
    override fun create(driver: SqlDriver) {
        // There is no identifier and there are no bound parameters, since each DDL statement runs
        // only once during creation.
        driver.execute(
            null,
            "CREATE TABLE recently_viewed (\n" +
                    "    product_id TEXT UNIQUE NOT NULL,\n" +
                    "    created_at INTEGER NOT NULL\n" +
                    ")",
            0
        )
        // The UNIQUE constraint on product_id is what makes setCount overwrite the existing row
        // instead of adding a second one.
        driver.execute(
            null,
            "CREATE TABLE shopping_cart (\n" +
                    "\tproduct_id TEXT UNIQUE NOT NULL,\n" +
                    "\tcount INTEGER NOT NULL\n" +
                    ")",
            0
        )
        driver.execute(
            null,
            "CREATE TABLE favorites (\n" +
                    "    product_id TEXT UNIQUE NOT NULL\n" +
                    ")",
            0
        )
        // The column order here fixes the cursor indices used by ProductRowMapper and the cart
        // join. The two flags default to 0, which the mappers read as false.
        driver.execute(
            null,
            "CREATE TABLE products (\n" +
                    "\tid TEXT PRIMARY KEY,\n" +
                    "\ttittle TEXT NOT NULL,\n" +
                    "\timage_url TEXT,\n" +
                    "\tshort_description TEXT NOT NULL,\n" +
                    "\tprice REAL NOT NULL,\n" +
                    "\told_price REAL,\n" +
                    "\tunit REAL NOT NULL,\n" +
                    "\tmeasure_localization_key TEXT NOT NULL,\n" +
                    "\tis_group INTEGER DEFAULT 0 NOT NULL,\n" +
                    "\tcan_add_in_cart_only_once INTEGER DEFAULT 0 NOT NULL\n" +
                    ")",
            0
        )
    }

    /**
     * With version 1 and an empty body, any migration request leaves the tables untouched.
     */
    override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {
    }

    override val version: Int
        get() {
            return 1
        }
}
