/*
 * Contract for an identifiable sort choice that exposes a key and a title.
 */
package client

interface SortOption : Identifiable {
    val key: String

    val title: String
}
