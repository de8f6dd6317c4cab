/*
 * Thrown by the suggestions fetcher when a 304 response lacks an ETag header.
 */
package client

public class NoETagException(url: String) : RuntimeException()
