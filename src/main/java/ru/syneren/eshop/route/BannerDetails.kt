/*
 * Route to a banner by id, produced for banner/details links.
 */
package ru.syneren.eshop.route

data class BannerDetails(
    val id: String
) : Destination()
