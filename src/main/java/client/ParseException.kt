/*
 * Runtime exception with no message, cause or extra fields.
 */
package client

public class ParseException : RuntimeException()
