/*
 * Turns a deep-link string into a Destination: null or blank input gives null, and anything else
 * gives a route or External. The parsed URL's host, unless it is localhost, is joined to its path
 * and slashes are trimmed, so the route key is the same whether the first segment is in the host
 * or in the path.
 */
package ru.syneren.eshop.route

import client.ProductsLayoutSerializer
import io.ktor.http.Url
import kotlinx.serialization.json.Json

class DeepLinkParser(
    private val json: Json
) {
    fun parse(location: String?): Destination? {
        if (location.isNullOrBlank()) return null

        // три сценария
        // 1. путь относительный (хост localhost не учитывается)
        // 2. хост входит в путь
        // 3. внешний источник

        val url = kotlin.runCatching { Url(location) }.getOrNull()

        return if (url != null) {
            val path = (url.host.takeUnless { it == HOST_LOCALHOST }.orEmpty() + url.encodedPath)
                .trim('/')

            when(path) {
                PATH_SEARCH -> Search(
                    tagId = url.parameters[PARAM_TAG_ID],
                    q = url.parameters[PARAM_QUERY],
                    title = url.parameters[PARAM_TITLE],
                )
                // A missing layout parameter falls back to grid before parsing it into a view
                // mode.
                PATH_PRODUCT_FAVORITES -> ProductFavorites(
                    layout = json.parse(ProductsLayoutSerializer(), url.parameters[PARAM_LAYOUT] ?: "grid")
                )
                // Without an id the link becomes External with the original string instead of a
                // details route.
                PATH_PRODUCT_DETAILS -> url.parameters[PARAM_ID]?.let { id ->
                    ProductDetails(
                        id = id
                    )
                } ?: External(location)
                PATH_BANNER_DETAILS -> url.parameters[PARAM_ID]?.let { id ->
                    BannerDetails(
                        id = id
                    )
                } ?: External(location)
                else -> External(location)
            }
        }
        else {
            // Strings that Url cannot parse still produce External, not null.
            External(location)
        }

    }

    companion object {
        private const val PATH_SEARCH = "search"
        private const val PATH_PRODUCT_DETAILS = "product/details"
        private const val PATH_PRODUCT_FAVORITES = "product/favorites"
        private const val PATH_BANNER_DETAILS = "banner/details"

        private const val PARAM_TAG_ID = "tagId"
        private const val PARAM_QUERY = "q"
        private const val PARAM_TITLE = "title"

        private const val PARAM_ID = "id"
        private const val PARAM_LAYOUT = "layout"

        private const val HOST_LOCALHOST = "localhost"
    }
}
