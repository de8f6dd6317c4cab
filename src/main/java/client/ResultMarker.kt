/*
 * Declares an interface with no members.
 */
package client

public interface ResultMarker
