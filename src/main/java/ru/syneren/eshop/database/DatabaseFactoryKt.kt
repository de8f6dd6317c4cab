/*
 * Extension members on the AppRepositories class hand out the fixed schema object and build a
 * ShopDatabaseImpl on a driver.
 */
package ru.syneren.eshop.database

import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass
import ru.syneren.eshop.AppRepositories

public val KClass<AppRepositories>.schema: SqlDriver.Schema
    get() = ShoppingCartSchemaHolder

public fun KClass<AppRepositories>.newInstance(driver: SqlDriver): AppRepositories {
    return ShopDatabaseImpl(driver)
}
