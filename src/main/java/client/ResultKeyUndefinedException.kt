/*
 * Thrown when a response lacks the X-Result-Name header that selects the parser.
 */
package client

public class ResultKeyUndefinedException : RuntimeException()
