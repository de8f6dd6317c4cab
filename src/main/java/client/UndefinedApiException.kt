/*
 * Concrete ApiException whose default message embeds the HTTP code, which defaults to 500.
 */
package client

public class UndefinedApiException(
  code: Int = 500,
  message: String = "undefined exception occurred httpCode=$code",
  cause: Throwable? = null
) : ApiException(code, message, cause)
