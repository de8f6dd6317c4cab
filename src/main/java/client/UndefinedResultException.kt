/*
 * Thrown for an unknown result name; its message is the response body.
 */
package client

public class UndefinedResultException(result: String) : RuntimeException(result)
