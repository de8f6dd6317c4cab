package ru.syneren.eshop.database

import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Binds the product id as the first statement parameter.
 */
internal class FavoriteProductBinder(private val productId: String) {
    fun bindProductId(statement: SqlPreparedStatement) {
        // Statement parameters are 1-based, so 1 is the first placeholder.
        statement.bindString(1, productId)
    }
}
