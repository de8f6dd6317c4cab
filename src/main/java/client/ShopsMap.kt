/*
 * Holds a list of cities alongside a list of shops.
 */
package client

data class ShopsMap(
    val cities: List<GeneratedCity>,
    val shops: List<Shop>,
)
