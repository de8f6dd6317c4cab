/*
 * Fetches a ResultBase2 from a URL with search parameters, suspending until done.
 */
package client

interface ResultFetcher {
	suspend fun fetch(url: String, searchParams: SearchParams): ResultBase2
}
