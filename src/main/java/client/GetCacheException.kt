/*
 * Runtime exception carrying just an optional cause, with no message set.
 */
package client

public class GetCacheException(
  cause: Throwable? = null
) : RuntimeException(cause)
