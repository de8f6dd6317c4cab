/*
 * Abstract runtime exception base that passes only message and cause to RuntimeException.
 */
package client

public abstract class ApiException(
  code: Int = 500,
  message: String = "",
  cause: Throwable? = null
) : RuntimeException(message, cause)
