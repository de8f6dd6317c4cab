/*
 * Result type holding an id, a title and a list of links.
 */
package client

data class Links(val id: String, override val title: String, val list: List<GeneratedLink>): StatusResult()
