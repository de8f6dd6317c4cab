/*
 * Sealed root of the routes that DeepLinkParser returns.
 */
package ru.syneren.eshop.route

sealed class Destination {

}
