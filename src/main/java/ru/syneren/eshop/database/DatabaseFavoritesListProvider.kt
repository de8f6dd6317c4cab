/*
 * Returns, on each call, the query list read through the database's cartRepository.
 */
package ru.syneren.eshop.database

import com.squareup.sqldelight.Query

internal class DatabaseFavoritesListProvider(
    private val driverProvider: FavoritesQueriesImpl
): () -> List<Query<*>> {
    override fun invoke(): List<Query<*>> =
        driverProvider.database.cartRepository.queries
}
