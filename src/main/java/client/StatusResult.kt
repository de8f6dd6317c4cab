/*
 * Sealed base for status results; every subtype supplies a title.
 */
package client

sealed class StatusResult {

    abstract val title: String
}
