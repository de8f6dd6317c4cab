/*
 * Holds optional search settings and the list of status results that make up the content.
 */
package client

data class SearchResult(val settings: GeneratedSearchSettings?, val contentParts: List<StatusResult>)
