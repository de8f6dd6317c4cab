/*
 * Fallback route that keeps the unmodified link when nothing matches.
 */
package ru.syneren.eshop.route

data class External(
    val deepLink: String
) : Destination()
