/*
 * Thrown when a result accessor finds a different variant; it keeps that result.
 */
package client

public class ResultNotMatchException(public val result: Wrapper<*>) : RuntimeException()
