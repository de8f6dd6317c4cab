/*
 * Search route; tag, query and title are each null when absent.
 */
package ru.syneren.eshop.route

data class Search(
    val tagId: String?,
    val q: String?,
    val title: String?,
) : Destination()
