/*
 * Turns one eleven-column product row into any caller-chosen type by reading each column by index
 * and handing the values to the supplied mapper.
 */
package ru.syneren.eshop.database

import com.squareup.sqldelight.db.SqlCursor

internal class ProductRowMapper<T>(
    private val mapper: (
        @ParameterName(name = "product_id") kotlin.String,
        @ParameterName(name = "id") kotlin.String,
        @ParameterName(name = "tittle") kotlin.String,
        @ParameterName(name = "image_url") kotlin.String?,
        @ParameterName(name = "short_description") kotlin.String,
        @ParameterName(name = "price") kotlin.Double,
        @ParameterName(name = "old_price") kotlin.Double?,
        @ParameterName(name = "unit") kotlin.Double,
        @ParameterName(name = "measure_localization_key") kotlin.String,
        @ParameterName(name = "is_group") kotlin.Boolean,
        @ParameterName(name = "can_add_in_cart_only_once") kotlin.Boolean
    ) -> T
) {
    /**
     * Indices 0 to 10 must match the mapper's parameter order. Only columns 3 and 6 may be null;
     * every other column uses !! and throws on a null value. Flags are stored as INTEGER, so only
     * exactly 1 maps to true: a stored 2 gives false.
     */
    fun mapRow(cursor: SqlCursor): T = mapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getDouble(5)!!,
        cursor.getDouble(6),
        cursor.getDouble(7)!!,
        cursor.getString(8)!!,
        cursor.getLong(9)!! == 1L,
        cursor.getLong(10)!! == 1L
    )
}
